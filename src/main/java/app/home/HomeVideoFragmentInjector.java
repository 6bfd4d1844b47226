/*
 * Declares the hook that injects dependencies into a HomeVideoFragment.
 */
package app.home;

import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment;

public interface HomeVideoFragmentInjector {
    void injectHomeVideoFragment(HomeVideoFragment homeVideoFragment);
}
