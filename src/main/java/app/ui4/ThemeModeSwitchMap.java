/*
 * Table from ThemeMode ordinal to a case number: LIGHT gives 1, DARK gives 2, any other constant
 * 0.
 */
package app.ui4;

import theme.ThemeMode;

public abstract class ThemeModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ThemeMode.values().length];
        // A NoSuchFieldError is ignored, so a constant absent at run time leaves its slot at 0.
        try {
            iArr[ThemeMode.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeMode.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
