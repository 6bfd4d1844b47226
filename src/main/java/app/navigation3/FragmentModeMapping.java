/*
 * Maps FragmentMode constants by ordinal to codes: REGISTER to 1 and NEW_EXPERIENCE to 2, with any
 * other constant left at 0. Missing constants are skipped without error.
 */
package app.navigation3;

public abstract class FragmentModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[FragmentMode.values().length];
        try {
            is[FragmentMode.REGISTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FragmentMode.NEW_EXPERIENCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
