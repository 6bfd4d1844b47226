/*
 * Ends the video player when it receives a matching broadcast: it releases playback, then finishes
 * the activity together with its task and affinity stack.
 */
package app.player2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity

class KillPipReceiver(val activity: VideoPlayerActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action is ignored.
        if (intent?.action == "BROADCAST_KILL_PIP") {
            activity.playerHolder.release()
            activity.finishAndRemoveTask()
            activity.finishAffinity()
        }
    }
}
