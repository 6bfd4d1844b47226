/*
 * Injection entry point that the fragment base casts its generated component to before injecting.
 */
package app.personalization;

import com.ldf.gulli.view.presentation.ui.personalization.setup.PersonalizationSetupFragment;

public interface PersonalizationSetupInjector {
    void injectPersonalizationSetupFragment(PersonalizationSetupFragment fragment);
}
