/*
 * Schedules a delayed stopWork call on the launcher for each tracked token, with a default delay
 * of 90 minutes.
 */
package scheduler

import app.future.RunnableScheduler
import app.work.ApiConstants
import app.work.BinderStubBase
import java.util.concurrent.TimeUnit

/**
 * Keeps one delayed runnable per token and removes and cancels it on request.
 */
class TokenDelayScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: ApiConstants,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {
    /**
     * Maps each token to its latest scheduled runnable and is only touched while holding lock.
     */
    private val pending = mutableMapOf<BinderStubBase, Runnable>()
    private val lock = Any()

    fun cancel(token: BinderStubBase) {
        // The map changes under the lock, while the scheduler's cancel and schedule calls run
        // outside it.
        val runnable = synchronized(lock) {
            pending.remove(token)
        }
        if (runnable != null) runnableScheduler.cancel(runnable)
    }

    fun track(token: BinderStubBase) {
        val runnable = Runnable { launcher.stopWork(token) }
        val previous = synchronized(lock) {
            pending.put(token, runnable)
        }
        // Tracking a token again cancels its earlier runnable, so only the newest delay fires.
        if (previous != null) runnableScheduler.cancel(previous)
        runnableScheduler.scheduleWithDelay(delayMillis, runnable)
    }
}
