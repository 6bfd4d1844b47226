package app.animation;

import com.ldf.gulli.view.presentation.ui.home.profile.notconnected.HomeProfileNotConnectedFragment;

/**
 * Hilt's generated injector for HomeProfileNotConnectedFragment: the fragment component is cast to this when the screen is
 * attached, and its one method sets the screen's injected fields.
 */
public interface AnimationInjector {
    void injectHomeProfileNotConnectedFragment(HomeProfileNotConnectedFragment homeProfileNotConnectedFragment);
}
