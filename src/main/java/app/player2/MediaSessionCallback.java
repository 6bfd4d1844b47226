/*
 * Maps media session transport commands onto the video player and ignores all of them while an ad
 * plays. Rewind and fast forward jump 10 seconds and are also dropped while a seek is in progress;
 * play and pause do not check for seeking.
 */
package app.player2;

import android.support.v4.media.session.MediaSessionCompat;

import com.ldf.solrevex.view.presentation.ui.player.video.VideoPlayerController;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {

    public final VideoPlayerController player;

    public MediaSessionCallback(VideoPlayerController player) {
        this.player = player;
    }

    @Override
    public final void onRewind() {
        // Both checks must pass, so a rewind during an ad or a pending seek is dropped, not
        // queued.
        if (!(player.getCurrentState() instanceof VideoPlayerController.PlayerState.PlayingAd) &&
                !player.isSeeking()) {
            player.rewind(10000L);
        }
    }

    @Override
    public final void onFastForward() {
        if (!(player.getCurrentState() instanceof VideoPlayerController.PlayerState.PlayingAd) &&
                !player.isSeeking()) {
            player.forward(10000L);
        }
    }

    @Override
    public final void onPause() {
        if (!(player.getCurrentState() instanceof VideoPlayerController.PlayerState.PlayingAd)) {
            player.pause();
        }
    }

    @Override
    public final void onPlay() {
        if (!(player.getCurrentState() instanceof VideoPlayerController.PlayerState.PlayingAd)) {
            player.play();
        }
    }
}
