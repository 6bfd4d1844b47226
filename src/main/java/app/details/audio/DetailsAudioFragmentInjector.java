/*
 * Declares the one injection method through which a DetailsAudioFragment receives its
 * dependencies.
 */
package app.details.audio;

import com.ldf.gulli.view.presentation.ui.details.audio.details.DetailsAudioFragment;

public interface DetailsAudioFragmentInjector {
    void injectDetailsAudioFragment(DetailsAudioFragment detailsFragment);
}
