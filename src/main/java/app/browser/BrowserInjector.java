package app.browser;

import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity;

/**
 * Hilt's generated injector for AudioPlayerActivity: the activity component is cast to this when
 * the activity gets its context, and its one method sets the activity's injected fields.
 */
public interface BrowserInjector {
    void injectAudioPlayerActivity(AudioPlayerActivity activity);
}
