/*
 * Timer task that checks whether the player has reached an ad slot or is within a second of one.
 * If so, it posts a DispatchRunnable with code 18 to the main looper, so the player handles it on
 * the UI thread instead of the timer thread.
 */
package app.player2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.TimerTask;

import app.playback.DispatchRunnable;
import com.ldf.solrevex.view.presentation.ui.player.video.VideoPlayerController;
import tv.freewheel.ad.interfaces.ISlot;

public final class AdSlotCheckTask extends TimerTask {

    public final VideoPlayerController player;

    public AdSlotCheckTask(VideoPlayerController player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (!player.adSlots.isEmpty()) {
            ArrayList<ISlot> adSlots = player.adSlots;
            int firstUpcomingSlotIndex = 0;

            // Stop at the first slot that is already reached or due within a second.
            for (ISlot slot : adSlots) {
                // The slot time is truncated to whole seconds before scaling, so a slot at 12.7 s
                // counts as 12000 ms.
                long slotPositionMs = (int) (slot.getTimePosition()) * 1000;
                long lastPosition = player.lastPosition;
                if (slotPositionMs <= lastPosition ||
                        (slotPositionMs - lastPosition) <= 1000.0) {
                    break;
                }
                firstUpcomingSlotIndex++;
            }

            // The index equals the size only when no slot broke the loop. For example, with
            // lastPosition 5000 and slots at 10 s and 20 s, both gaps exceed 1000 ms, so nothing
            // is posted.
            if (firstUpcomingSlotIndex == adSlots.size()) return;

            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(player, 18));
        }
    }
}
