/*
 * Maps a DrabeRaContext ordinal to 1 for CREATE_PROFILE_ONBOARDING, 2 for CREATE_PROFILE_PARENTAL
 * and 0 for every other context, so that DrabeRaBackCallback can switch on it.
 */
package app.drabera;

import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext;

public abstract class CreateProfileSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[DrabeRaContext.values().length];
        try {
            iArr[DrabeRaContext.CREATE_PROFILE_ONBOARDING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DrabeRaContext.CREATE_PROFILE_PARENTAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
