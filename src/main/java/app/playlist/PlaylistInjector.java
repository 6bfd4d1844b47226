package app.playlist;

import com.ldf.gulli.view.presentation.ui.details.audio.playlist.PlaylistAudioFragment;

/**
 * Hilt's generated injector for PlaylistAudioFragment: the fragment component is cast to this when the screen is
 * attached, and its one method sets the screen's injected fields.
 */
public interface PlaylistInjector {
    void injectPlaylistAudioFragment(PlaylistAudioFragment playlistAudioFragment);
}
