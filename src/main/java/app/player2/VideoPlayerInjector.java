/*
 * Declares the member injection method for VideoPlayerActivity.
 */
package app.player2;

import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity;

public interface VideoPlayerInjector {
    void injectVideoPlayerActivity(VideoPlayerActivity activity);
}
