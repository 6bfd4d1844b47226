/*
 * Injection entry point: HiltPersonalizationFragment casts its generated component to this to
 * inject a PersonalizationFragment.
 */
package app.personalization.hilt;

import com.ldf.gulli.view.presentation.ui.personalization.PersonalizationFragment;

public interface PersonalizationFragmentInjector {
    void injectPersonalizationFragment(PersonalizationFragment personalizationFragment);
}
