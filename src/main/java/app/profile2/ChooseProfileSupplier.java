/*
 * A single Function0 type serves two lazy values, picked by id. Id 0 builds the ChooseProfile
 * analytics properties, and any other id builds a ChooseProfileCallback for the fragment.
 */
package app.profile2;

import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment;

import app.analytics4.ChooseProfile;
import app.analytics4.PianoSetProperties;
import kotlin.jvm.functions.Function0;

public final class ChooseProfileSupplier implements Function0 {
    public final int id;
    public final ChooseProfileFragment this$0;

    public ChooseProfileSupplier(ChooseProfileFragment chooseProfileFragment, int id) {
        this.id = id;
        this.this$0 = chooseProfileFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The last property is the current age view's age as text when logged in, for
                // example "12", and "default" otherwise.
                return new PianoSetProperties(ChooseProfile.INSTANCE, null, null, null, this.this$0.getSessionManager().isLoggedIn() ? String.valueOf(this.this$0.getSessionManager().getCurrentAgeView().getAge()) : "default", 14, null);
            default:
                return new ChooseProfileCallback(this.this$0);
        }
    }
}
