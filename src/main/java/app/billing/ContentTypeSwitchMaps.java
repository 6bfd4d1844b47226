/*
 * Holds two ordinal-to-case tables for switches. The first is over ItemType (VIDEO 1, AUDIO 2,
 * GAME 3, PROFILE 4) and the second over ContentType (VIDEO 1, AUDIO 2, GAME 3); constants left
 * out read 0.
 */
package app.billing;

import com.ldf.gulli.view.domain.enums.ContentType;

public abstract class ContentTypeSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[ItemType.values().length];
        // Each entry sits in its own try, so a constant absent at run time leaves 0 instead of
        // stopping the static setup.
        try {
            iArr[ItemType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ItemType.AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ItemType.GAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ItemType.PROFILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[ContentType.values().length];
        try {
            iArr2[ContentType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ContentType.AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ContentType.GAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = iArr2;
    }
}
