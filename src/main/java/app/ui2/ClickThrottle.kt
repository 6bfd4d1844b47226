/*
 * Drops calls that come too close to the previous call. It runs at most one action while busy is
 * set, and nothing in this class clears busy.
 */
package app.ui2

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.playback.DispatchRunnable

class ClickThrottle(val intervalMillis: Long = MEDIUM_CLICK_INTERVAL) {

    companion object {
        const val SHORT_CLICK_INTERVAL = 200L
        const val MEDIUM_CLICK_INTERVAL = 400L
        const val LONG_CLICK_INTERVAL = 600L
    }

    var lastTriggerTime = 0L
    var busy = false
    val handler = Handler(Looper.getMainLooper())

    fun trigger(action: () -> Any?) {
        val nextTriggerTime = SystemClock.uptimeMillis()
        val elapsedTime = nextTriggerTime - lastTriggerTime
        // The timestamp updates even for rejected calls. With a 400 ms interval, taps at 5000,
        // 5300 and 5600 each see 300 ms elapsed after the first, so only the first fires.
        lastTriggerTime = nextTriggerTime
        if (elapsedTime <= intervalMillis) return
        if (!busy) {
            busy = true
            handler.postDelayed(DispatchRunnable(this, 6), intervalMillis)
            action.invoke()
        }
    }
}
