package app.presentation;

import com.ldf.gulli.view.presentation.ui.newexperience.NewExperienceFragment;

/**
 * BaseHiltFragment casts its generated component to this interface and calls it to inject a
 * NewExperienceFragment once.
 */
public interface NewExperienceInjector {
    void injectNewExperienceFragment(NewExperienceFragment newExperienceFragment);
}
