package app.valbetix;

import com.ldf.gulli.view.presentation.ui.profile.edit.watched.ValbeTixFragment;

/**
 * Implemented by the generated component. The base fragment casts to it to inject
 * ValbeTixFragment.
 */
public interface ValbeTixFragmentInjector {
    void injectValbeTixFragment(ValbeTixFragment valbeTixFragment);
}
