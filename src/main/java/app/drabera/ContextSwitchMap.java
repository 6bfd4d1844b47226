/*
 * Builds a table, once when the class loads, that turns a DrabeRaContext ordinal into a fixed case
 * number, and DrabeRaLambda switches on it. Each assignment sits in its own try. If a constant is
 * absent at run time, the NoSuchFieldError skips only that entry, which stays 0, and the remaining
 * entries are still filled.
 */
package app.drabera;

import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext;

/**
 * Requires DrabeRaContext enum
 */
public abstract class ContextSwitchMap {
    /**
     * Indexed by DrabeRaContext ordinal. It holds case numbers 1 to 9, and 0 for any context
     * not assigned below.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the enum's current constant count, so every ordinal indexes in bounds; Java
        // fills it with zeros.
        int[] iArr = new int[DrabeRaContext.values().length];
        try {
            iArr[DrabeRaContext.PARENTAL_DISCOVER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DrabeRaContext.DISCOVER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DrabeRaContext.EDIT_PROFILE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[DrabeRaContext.CREATE_PROFILE_ONBOARDING.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[DrabeRaContext.CREATE_PROFILE_PARENTAL.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[DrabeRaContext.HOME_VIDEO.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[DrabeRaContext.HOME_AUDIO.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[DrabeRaContext.HOME_GAME.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            // Example: HOME_PROFILE gets 9, which DrabeRaLambda turns into the CHILD_PROFILE
            // origin.
            iArr[DrabeRaContext.HOME_PROFILE.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        // The static field is assigned only after all entries are written.
        $EnumSwitchMapping$0 = iArr;
    }
}
