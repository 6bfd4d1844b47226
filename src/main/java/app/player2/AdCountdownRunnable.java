/*
 * Runs once a second while an ad plays. Unless the context is doomed, it adds one to the controls'
 * elapsed ad seconds and shows the seconds left in the ads info label, or a different string once
 * none remain. It then reposts itself on the controls' ad duration handler, so the loop stops when
 * that handler is null or the context is doomed.
 */
package app.player2;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatTextView;

import app.ext2.ContextKt;
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls;

public final class AdCountdownRunnable implements Runnable {

    public final Context context;
    public final VideoPlayerControls controls;

    public AdCountdownRunnable(Context context, VideoPlayerControls controls) {
        this.context = context;
        this.controls = controls;
    }

    @Override
    public final void run() {
        if (!ContextKt.isDoomed(context)) {
            controls.adElapsedTime = controls.adElapsedTime + 1;
            // With a 30-second slot and 29 seconds elapsed, timeLeft is 1; on the next tick it is
            // 0 and the else branch shows the final text.
            int timeLeft = (controls.currentAdSlotDuration - controls.adElapsedTime);

            AppCompatTextView adsInfo = controls.binding.adsInfo;
            if (timeLeft > 0) {
                adsInfo.setText(adsInfo
                        .getContext()
                        .getString(2132017181, Integer.valueOf(timeLeft)));
            } else {
                adsInfo.setText(adsInfo
                        .getContext()
                        .getString(2132017180));
            }
            Handler h = controls.adsDurationHandler;
            if (h != null) h.postDelayed(this, 1000L);
        }
    }
}
