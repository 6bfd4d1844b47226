/*
 * Produces values on demand for DrabeRaFragment from its navigation arguments and session manager.
 * The id given at construction fixes which branch every call of invoke takes, so one class can
 * serve as several separate Function0 values for the fragment.
 */
package app.drabera;

import app.analytics4.AgeChoice;
import app.analytics4.DrabeRa;
import app.analytics4.DrabeRaOrigin;
import app.analytics4.PianoSetProperties;

import com.ldf.solrevex.view.domain.model.Profile;
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaFragment;

import kotlin.jvm.functions.Function0;

/**
 * Lambdas of DrabeRaFragment, chosen by id: 0 builds the age selector analytics properties,
 * 1 reads the context type from the arguments, any other id returns the 'profile' argument
 * or else the current profile of the session.
 */
public final class DrabeRaLambda implements Function0 {
    public final DrabeRaFragment fr;
    public final int id;

    public DrabeRaLambda(DrabeRaFragment drabeRaFragment, int i) {
        this.id = i;
        this.fr = drabeRaFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        DrabeRaFragment drabeRaFragment = this.fr;
        switch (i) {
            case 0:
                AgeChoice ageChoice = AgeChoice.INSTANCE;
                DrabeRa drabeRa = DrabeRa.INSTANCE;
                // Stays null for any context that the switch map leaves at 0, and the properties
                // then carry no origin.
                DrabeRaOrigin drabeRaOrigin = null;
                // Cases 1 and 2, parental discover and plain discover, both yield DISCOVER, so
                // analytics reports the two alike.
                switch (ContextSwitchMap.$EnumSwitchMapping$0[drabeRaFragment.getContextType().ordinal()]) {
                    case 1:
                        drabeRaOrigin = DrabeRaOrigin.DISCOVER;
                        break;
                    case 2:
                        drabeRaOrigin = DrabeRaOrigin.DISCOVER;
                        break;
                    case 3:
                        drabeRaOrigin = DrabeRaOrigin.EDIT_PROFILE;
                        break;
                    case 4:
                        drabeRaOrigin = DrabeRaOrigin.CREATE_PROFILE_ONBOARDING;
                        break;
                    case 5:
                        drabeRaOrigin = DrabeRaOrigin.CREATE_PROFILE_PARENTAL;
                        break;
                    case 6:
                        drabeRaOrigin = DrabeRaOrigin.VIDEO;
                        break;
                    case 7:
                        drabeRaOrigin = DrabeRaOrigin.AUDIO;
                        break;
                    case 8:
                        drabeRaOrigin = DrabeRaOrigin.GAME;
                        break;
                    case 9:
                        drabeRaOrigin = DrabeRaOrigin.CHILD_PROFILE;
                        break;
                }
                // A logged-in session reports its current age view's age as text, so an age of 6
                // becomes "6"; without a login the literal "default" is sent.
                String valueOf = drabeRaFragment.getSessionManager().isLoggedIn() ? String.valueOf(drabeRaFragment.getSessionManager().getCurrentAgeView().getAge()) : "default";
                // The fourth property is always null from this branch.
                return new PianoSetProperties(ageChoice, drabeRa, drabeRaOrigin, null, valueOf);
            case 1:
                return drabeRaFragment.getArgs().getContextType();
            default:
                // An explicit profile argument takes priority; the session's current profile is
                // used only when that argument is null.
                Profile profile = drabeRaFragment.getArgs().getProfile();
                if (profile != null) {
                    return profile;
                }
                return drabeRaFragment.getSessionManager().getCurrentProfile();
        }
    }
}
