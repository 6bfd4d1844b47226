/*
 * Builds a Status-ordinal table like EnumOrdinalMapA, but in another order: FIFTH 1, FIRST 2,
 * THIRD 3, SECOND 4, FOURTH 5, and unlisted constants 0.
 */
package app.enummap;

import model.Status;

// Maps Status ordinals to the branch numbers of a when-expression.
public abstract class EnumOrdinalMapB {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[Status.values().length];
        try {
            is[Status.FIFTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Looking up SECOND therefore gives 4 here but 2 in EnumOrdinalMapA, so the two tables
            // are not interchangeable.
            is[Status.SECOND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.FOURTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
