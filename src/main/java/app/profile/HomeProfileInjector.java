/*
 * Injection hook that the component is cast to when the profile fragment attaches.
 */
package app.profile;

import com.ldf.gulli.view.presentation.ui.home.profile.connected.HomeProfileConnectedFragment;

public interface HomeProfileInjector {
    void injectHomeProfileConnectedFragment(HomeProfileConnectedFragment homeProfileConnectedFragment);
}
