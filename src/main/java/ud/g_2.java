/*
 * Switch table from Sc.h_2 kinds to case numbers 1 to 6, in this order: class, interface, enum
 * class, object, annotation class, enum entry.
 */
package ud;

public abstract class g_2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Sc.h_2.values().length];
        // Each entry has its own try, so a constant missing at run time leaves its slot at 0, the
        // default case, instead of failing class setup.
        try {
            mapping[Sc.h_2.CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Sc.h_2.INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Sc.h_2.ENUM_CLASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Sc.h_2.OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Sc.h_2.ANNOTATION_CLASS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Sc.h_2.ENUM_ENTRY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
