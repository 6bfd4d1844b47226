/*
 * Builds a table from Variance ordinals to small case numbers once, when the class is first
 * loaded, for use by switch statements over Variance.
 */
package app.typesystem;

import types.Variance;

/**
 * Maps {@link Variance} constants to indices used in switch statements.
 */
public abstract class VarianceMappings {
    /**
     * Indexed by ordinal: INVARIANT maps to 1, IN_VARIANCE to 2 and OUT_VARIANCE to 3, and any
     * other slot stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Variance.values().length];
        // Each constant is looked up in its own try, so a NoSuchFieldError for one leaves only
        // that slot at 0 while the others are still filled.
        try {
            mapping[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Variance.IN_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Variance.OUT_VARIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
