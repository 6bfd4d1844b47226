package app.reflect.flags;

import flags.BooleanFlagField;
import flags.FlagField;

public final class ModuleFlags {

    public static final ModuleFlags INSTANCE = new ModuleFlags();

    /**
     * The first boolean flag field.
     */
    public static final BooleanFlagField isMovedFromInterfaceCompanion = FlagField.booleanFirst();

    // Builds the flag that follows the first one; the result is not kept.
    static {
        FlagField.booleanAfter(FlagField.booleanFirst());
    }

    public final BooleanFlagField getIS_MOVED_FROM_INTERFACE_COMPANION() {
        return isMovedFromInterfaceCompanion;
    }
}
