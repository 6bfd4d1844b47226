/*
 * Maps ThemeType ordinals to case numbers, CLASSIC to 1 and STAR to 2; any other or missing
 * constant keeps 0.
 */
package app.personalization.hilt;

public abstract class LayoutModeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ThemeType.values().length];
        try {
            mapping[ThemeType.CLASSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThemeType.STAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
