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
        // AdSlotCheckTask reads lastPosition to decide when an ad slot is due.
        player.lastPosition = player.getCurrentPosition();
        // Remaining is duration minus position, e.g. 60 000 - 15 000 = 45 000.
        player.listener.onPlayerProgress(player.getCurrentPosition(), player.getDuration() - player.getCurrentPosition());
        Handler h = player.handler;
        // Reposts itself every second; a null handler ends the loop.
        if (h != null) h.postDelayed(this, 1000L);
    }
}
