/*
 * Builds a lookup table indexed by Status ordinal once, when the class initialises: FIRST through
 * FIFTH get 1 through 5, and any other constant keeps 0.
 */
package app.enummap;

import model.Status;

// Maps Status ordinals to the branch numbers of a when-expression.
public abstract class EnumOrdinalMapA {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sizing by values().length keeps every ordinal in range, and each try block skips a
        // constant that is missing at run time instead of failing initialisation.
        int[] is = new int[Status.values().length];
        try {
            is[Status.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
