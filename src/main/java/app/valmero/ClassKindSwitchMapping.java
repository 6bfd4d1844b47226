/*
 * Builds a switch table indexed by HeaderKind ordinal: FILE_FACADE maps to 1, MULTIFILE_CLASS to
 * 2, MULTIFILE_CLASS_PART to 3, and every other kind to 0.
 */
package app.valmero;

import kotlinheader.HeaderKind;

public abstract class ClassKindSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[HeaderKind.values().length];
        try {
            // A NoSuchFieldError for a missing constant is ignored, leaving that slot 0 so the
            // other entries are still filled.
            mapping[HeaderKind.FILE_FACADE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HeaderKind.MULTIFILE_CLASS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HeaderKind.MULTIFILE_CLASS_PART.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
