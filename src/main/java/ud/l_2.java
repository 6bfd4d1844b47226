/*
 * Case numbers for x_2 in switches: PRETTY is 1, DEBUG is 2 and NONE is 3. A constant absent at
 * run time is left at 0 and goes to the default branch.
 */
package ud;

public abstract class l_2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[x_2.values().length];
        try {
            mapping[x_2.PRETTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[x_2.DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[x_2.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
