/*
 * Maps R0_2 ordinals to case numbers 1 to 3 in the order INVARIANT, IN_VARIANCE, OUT_VARIANCE, so
 * a switch does not depend on the enum's declaration order; a constant missing at run time keeps
 * 0.
 */
package Mc;

import Jd.R0_2;

public abstract class h0_2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[R0_2.values().length];
        try {
            mapping[R0_2.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[R0_2.IN_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[R0_2.OUT_VARIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
