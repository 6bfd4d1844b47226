/*
 * Once a second, stores the player's current position and reports it with the remaining time to
 * the player's callbacks. It then reposts itself on the progress handler and stops when that
 * handler is null.
 */
package app.player2;

import android.os.Handler;

import com.ldf.solrevex.view.presentation.ui.player.video.VideoPlayerController;

public final class ProgressUpdater implements Runnable {

    public final VideoPlayerController player;

    public ProgressUpdater(VideoPlayerController player) {
        this.player = player;
    }

    @Override
    public final void run() {
        // The ad flow resumes content at this position when an ad slot ends.
        player.setMCurrentPosition(player.getCurrentPosition());
        // Remaining time is duration minus position, for example 60000 - 15000 = 45000.
        player.getCallbacks().onPlayerProgress(player.getCurrentPosition(), player.getCurrentMediaDuration() - player.getCurrentPosition());
        Handler h = player.getProgressHandler();
        if (h != null) h.postDelayed(this, 1000L);
    }
}
