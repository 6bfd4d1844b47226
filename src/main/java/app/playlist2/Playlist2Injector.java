package app.playlist2;

import com.ldf.gulli.view.presentation.ui.details.video.playlist.PlaylistVideoFragment;

/**
 * Hilt's generated injector for PlaylistVideoFragment: the fragment component is cast to this when the screen is
 * attached, and its one method sets the screen's injected fields.
 */
public interface Playlist2Injector {
    void injectPlaylistVideoFragment(PlaylistVideoFragment playlistVideoFragment);
}
