/*
 * Member-injection entry point that supplies a DetailsVideoFragment's dependencies.
 */
package app.episode;

import com.ldf.gulli.view.presentation.ui.details.video.details.DetailsVideoFragment;

public interface DetailsVideoFragmentInjector {
    void injectDetailsVideoFragment(DetailsVideoFragment fragment);
}
