package app.home2;

import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment;

/**
 * Hilt's generated injector for MainHomeFragment: the fragment component is cast to this when the screen is
 * attached, and its one method sets the screen's injected fields.
 */
public interface HomeSupportInjector {
    void injectMainHomeFragment(MainHomeFragment mainHomeFragment);
}
