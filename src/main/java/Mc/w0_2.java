/*
 * Maps each Pc.o_2 primitive kind to a fixed case number, in the order BOOLEAN, CHAR, BYTE, SHORT,
 * INT, FLOAT, LONG, DOUBLE (1 to 8).
 */
package Mc;

public abstract class w0_2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // One slot per ordinal; INT, for example, gets 5 whatever its ordinal is. Any constant
        // missing at run time throws NoSuchFieldError, which is caught, so that slot keeps 0 and
        // the table still loads.
        int[] mapping = new int[Pc.o_2.values().length];
        try {
            mapping[Pc.o_2.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Pc.o_2.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Pc.o_2.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Pc.o_2.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Pc.o_2.INT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Pc.o_2.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Pc.o_2.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Pc.o_2.DOUBLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
