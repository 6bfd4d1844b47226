/*
 * Sets the Piano Analytics privacy mode, and the constructor's argument order picks the action.
 * (piano, manager) builds action 0, which opts in and stores OPTIN under PianoPrivacy. (manager,
 * piano) builds action 1, which keeps EXEMPT if the manager reports it and otherwise sets OPTOUT,
 * storing nothing.
 */
package app.billing;

import io.piano.analytics.PianoAnalytics;
import app.analytics4.PianoPrivacyMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PianoPrivacyAction implements Function0 {
    public final int action;
    public final PianoAnalytics piano;
    public final ConsentManager this$0;

    public PianoPrivacyAction(PianoAnalytics pianoAnalytics, ConsentManager consentManager) {
        this.action = 0;
        this.piano = pianoAnalytics;
        this.this$0 = consentManager;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                PianoPrivacyMode mode = PianoPrivacyMode.OPTIN;
                this.piano.privacySetMode(mode.getValue());
                this.this$0.preference.setString("PianoPrivacy", mode.getValue());
                return Unit.INSTANCE;
            }
            default: {
                // Example: a stored mode of EXEMPT stays EXEMPT, while OPTIN or any other mode
                // becomes OPTOUT.
                PianoPrivacyMode pianoPrivacyMode = this.this$0.getPianoPrivacyMode();
                PianoPrivacyMode pianoPrivacyMode2 = PianoPrivacyMode.EXEMPT;
                PianoAnalytics pianoAnalytics = this.piano;
                if (pianoPrivacyMode == pianoPrivacyMode2) {
                    pianoAnalytics.privacySetMode(pianoPrivacyMode2.getValue());
                } else {
                    pianoAnalytics.privacySetMode(PianoPrivacyMode.OPTOUT.getValue());
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The argument order, swapped from the first constructor, is what selects action 1.
     */
    public PianoPrivacyAction(ConsentManager consentManager, PianoAnalytics pianoAnalytics) {
        this.action = 1;
        this.this$0 = consentManager;
        this.piano = pianoAnalytics;
    }
}
