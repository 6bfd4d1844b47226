/*
 * Maps each Jc.q_2 ordinal to a case number: EXTENSION_RECEIVER is 1, INSTANCE is 2 and VALUE is
 * 3. A constant that is unlisted, or missing at run time, keeps 0.
 */
package Mc;

public abstract class r0_2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Jc.q_2.values().length];
        try {
            mapping[Jc.q_2.EXTENSION_RECEIVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Jc.q_2.INSTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Jc.q_2.VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
