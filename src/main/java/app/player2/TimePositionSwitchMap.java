/*
 * Lookup table from FreeWheel time position class ordinals to switch case numbers: preroll 1,
 * postroll 2, midroll 3, and 0 for any other class. Each entry catches NoSuchFieldError, so a
 * constant missing at runtime leaves its slot at 0.
 */
package app.player2;

import tv.freewheel.ad.interfaces.IConstants;

/**
 * Maps ad time position classes to switch indices.
 */
public abstract class TimePositionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[IConstants.TimePositionClass.values().length];
        try {
            mapping[IConstants.TimePositionClass.PREROLL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IConstants.TimePositionClass.POSTROLL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IConstants.TimePositionClass.MIDROLL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
