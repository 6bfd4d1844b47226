/*
 * Single injection entry point for HomeAudioFragment, called from the attach code.
 */
package app.home.audio;

import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment;

public interface HomeAudioInjector {

    void injectHomeAudioFragment(HomeAudioFragment homeAudioFragment);
}
