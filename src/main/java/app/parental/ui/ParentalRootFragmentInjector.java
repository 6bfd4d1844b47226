package app.parental.ui;

import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment;

public interface ParentalRootFragmentInjector {
    /**
     * Called once per fragment from HiltSolrevexFragment.onAttach, guarded by its injected flag.
     */
    void injectParentalRootFragment(ParentalRootFragment parentalRootFragment);
}
