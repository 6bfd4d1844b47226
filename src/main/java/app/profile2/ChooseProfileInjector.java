/*
 * The generated component implements this, and the base fragment calls it once to inject.
 */
package app.profile2;

import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment;

public interface ChooseProfileInjector {
    void injectChooseProfileFragment(ChooseProfileFragment chooseProfileFragment);
}
