/*
 * Lookup table, indexed by ordinal(), from CallableKind to case numbers for the property-related
 * kinds. PROPERTY is 1, PROPERTY_GETTER is 2 and PROPERTY_SETTER is 3.
 */
package app.metadata;

public abstract class PropertyAccessorMappings {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // FUNCTION is not listed, so its slot stays 0 and matches none of the numbered cases.
        int[] callableKind = new int[CallableKind.values().length];
        try {
            callableKind[CallableKind.PROPERTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            callableKind[CallableKind.PROPERTY_GETTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            callableKind[CallableKind.PROPERTY_SETTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = callableKind;
    }
}
