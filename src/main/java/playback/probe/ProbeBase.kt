/*
 * Owns a java.util.Timer that runs a ProbeTask for this probe at a fixed one-second rate after a
 * one-second delay. startProbe cancels any running timer first, and stopProbe cancels, purges and
 * clears it.
 */
package playback.probe

import app.playback2.PlaybackController
import java.util.Timer

abstract class ProbeBase : PlaybackController {
    var timer: Timer? = null

    abstract fun update()

    fun startProbe() {
        if (timer != null) {
            stopProbe()
        }
        val newTimer = Timer()
        timer = newTimer
        newTimer.scheduleAtFixedRate(ProbeTask(this), 1000L, 1000L)
    }

    fun stopProbe() {
        timer?.let { timerValue ->
            timerValue.cancel()
            timerValue.purge()
            timer = null
        }
    }

    companion object
}
