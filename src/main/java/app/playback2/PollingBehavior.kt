/*
 * Sends periodic polling hits for a playback session while playback is active. notifyEvent records
 * the latest command and starts the timers on PLAY or stops them on STOP. disable, snooze and stop
 * cancel all timers, and wakeup restarts them only if the last command was not STOP. Each hit
 * reads position and duration from the user info provider and goes out through the session
 * manager.
 */
package app.playback2

import app.analytics.StreamingEvent
import app.player.PlaybackCommand
import app.player.StreamType
import app.player.UpdateMode
import app.session2.SessionManager
import user.UserInfoProvider
import java.util.Timer

class PollingBehavior(
    sessionManager: SessionManager,
    userInfoProvider: UserInfoProvider
) : PlaybackController {
    private val sessionManager: SessionManager = sessionManager
    private val userInfoProvider: UserInfoProvider = userInfoProvider
    /**
     * There is one Timer per schedule; an empty list is how the class tells that polling is off.
     */
    private val timers = ArrayList<Timer>()
    private var currentState: PlaybackCommand = PlaybackCommand.STOP

    fun startPolling() {
        // Hits fire once at 10, 20 and 40 seconds, then every 60 seconds from the 60-second mark,
        // each on its own timer thread.
        timers.add(Timer().apply { schedule(PollingTimerTask(this@PollingBehavior), 10000) })
        timers.add(Timer().apply { schedule(PollingTimerTask(this@PollingBehavior), 20000) })
        timers.add(Timer().apply { schedule(PollingTimerTask(this@PollingBehavior), 40000) })
        timers.add(Timer().apply {
            scheduleAtFixedRate(
                PollingTimerTask(this@PollingBehavior),
                60000,
                60000
            )
        })
    }

    fun stopPolling() {
        timers.forEach {
            it.cancel()
            // purge after cancel drops the cancelled tasks from the timer's queue; clearing the
            // list then lets startPolling run again.
            it.purge()
        }
        timers.clear()
    }

    fun sendHitPolling() {
        // No hit is sent, and nothing is queued for later, while the network is down.
        if (!sessionManager.environmentDataProvider.isNetworkAvailable()) return
        // Live streams always report position 0
        if (StreamType.LIVE == userInfoProvider.getStreamingType() ||
            StreamType.LIVE_TIMESHIFTING == userInfoProvider.getStreamingType()
        ) {
            sessionManager.send(
                StreamingEvent(
                    0,
                    userInfoProvider.durationProvider?.invoke(),
                    currentState,
                    UpdateMode.POLLING
                )
            )
        } else {
            sessionManager.send(
                StreamingEvent(
                    userInfoProvider.positionProvider?.invoke() ?: 0,
                    userInfoProvider.durationProvider?.invoke(),
                    currentState,
                    UpdateMode.POLLING
                )
            )
        }
    }

    override fun disable() {
        stopPolling()
    }

    override fun notifyEvent(eventState: PlaybackCommand, offset: Int) {

    }

    override fun snooze() {
        stopPolling()
    }

    override fun stop() {
        stopPolling()
    }

    override fun wakeup() {
        if (currentState != PlaybackCommand.STOP && timers.isEmpty()) {
            startPolling()
        }
    }

    override fun notifyEvent(eventState: PlaybackCommand) {
        currentState = eventState
        if (eventState == PlaybackCommand.PLAY && timers.isEmpty()) {
            startPolling()
        }
        if (eventState == PlaybackCommand.STOP && !timers.isEmpty()) {
            stopPolling()
        }
    }

    companion object
}
