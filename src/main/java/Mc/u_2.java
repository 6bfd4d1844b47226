/*
 * Maps ld.b_2 ordinals to the case numbers 1 to 6, in the order FILE_FACADE, MULTIFILE_CLASS,
 * MULTIFILE_CLASS_PART, SYNTHETIC_CLASS, UNKNOWN, CLASS.
 */
package Mc;

public abstract class u_2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length, so every ordinal has a slot; a constant that is unlisted, or
        // missing at run time, keeps 0, which matches no case number.
        int[] mapping = new int[ld.b_2.values().length];
        try {
            mapping[ld.b_2.FILE_FACADE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ld.b_2.MULTIFILE_CLASS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ld.b_2.MULTIFILE_CLASS_PART.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ld.b_2.SYNTHETIC_CLASS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ld.b_2.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ld.b_2.CLASS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
