/*
 * Builds three tables once, at class load, that turn an enum constant's ordinal into a small case
 * number. They serve switches over EditProfileContext, EditProfileSource and ProfileFormMode.
 */
package app.navigation2;

import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileContext;
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileSource;

/** Ordinal lookup tables used by switches over the edit-profile enums. */
public abstract class EditProfileSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Each table is sized to the enum's constant count at run time and indexed by ordinal.
        // Constants not listed keep 0, which matches no case; if ONBOARDING's ordinal were 0,
        // contextMapping[0] would become 1.
        int[] contextMapping = new int[EditProfileContext.values().length];
        try {
            // A NoSuchFieldError, raised when the named constant is absent from the enum at run
            // time, is swallowed. The rest of the table still builds and that slot stays 0.
            contextMapping[EditProfileContext.ONBOARDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contextMapping[EditProfileContext.PARENTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = contextMapping;
        int[] sourceMapping = new int[EditProfileSource.values().length];
        try {
            sourceMapping[EditProfileSource.PARENTAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[EditProfileSource.SOLREVEX_MAX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[EditProfileSource.NEW_EXPERIENCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[EditProfileSource.REGISTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = sourceMapping;
        int[] modeMapping = new int[ProfileFormMode.values().length];
        try {
            modeMapping[ProfileFormMode.CREATE_PROFILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMapping[ProfileFormMode.EDIT_PROFILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = modeMapping;
    }
}
