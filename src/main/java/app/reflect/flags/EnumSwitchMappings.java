/*
 * Lookup table from a RecordOperation ordinal to a case number: NONE gives 1, INTERNAL_TO_CLASS_ID
 * gives 2, DESC_TO_CLASS_ID gives 3, any other constant gives 0. Each assignment catches
 * NoSuchFieldError, so a constant absent at runtime leaves 0 instead of failing class
 * initialization.
 */
package app.reflect.flags;

import metadata.RecordOperation;

public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RecordOperation.values().length];
        try {
            mapping[RecordOperation.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RecordOperation.INTERNAL_TO_CLASS_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RecordOperation.DESC_TO_CLASS_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
