/*
 * Infers play, pause and seek by sampling the user's position on each tick of the base timer and
 * comparing it with the previous sample, then passes PLAY, PAUSE and STOP with positions to a
 * logging polling controller. The init block starts the timer, so sampling begins at construction.
 * snooze and wakeup stop and restart it, and disable also shuts the notifier down.
 */
package playback.probe

import app.player.PlaybackCommand
import app.playback2.PollingBehavior
import app.polling.LoggingPollingController
import app.session2.SessionManager
import user.UserInfoProvider

/**
 * Detects playback state changes by observing the playback position.
 */
class PositionProbe(
    sessionManager: SessionManager,
    val userInfo: UserInfoProvider,
    pollingBehavior: PollingBehavior,
) : ProbeBase() {

    val notifier = LoggingPollingController(sessionManager, userInfo, pollingBehavior)
    var lastPosition = 0
    var lastTimestamp = 0L
    var playing = false

    init {
        startProbe()
    }

    override fun update() {
        val previousPosition = lastPosition
        val previousTimestamp = lastTimestamp

        val position = userInfo.getPosition()?.invoke() ?: 0
        lastPosition = position
        val now = System.currentTimeMillis()
        lastTimestamp = now

        val positionChange: Long
        val timeDiff: Long
        if (previousTimestamp != 0L) {
            // The change is scaled by 1000 to compare with elapsed milliseconds: 10 to 12 over
            // 1000 ms gives 2000, above 1900, so it is treated as a seek.
            positionChange = (lastPosition - previousPosition).toLong() * 1000L
            timeDiff = now - previousTimestamp
        } else {
            // With no earlier sample, the change is zero over a nominal second, so a playing probe
            // reports a pause and a stopped probe stays idle.
            positionChange = 0L
            timeDiff = 1000L
        }

        if (playing) {
            // A forward jump past the limit or any backward step is reported as a pause at the old
            // position and then play at the new one.
            if (positionChange > timeDiff + 900L || positionChange < 0L) {
                notifier.notifyEvent(PlaybackCommand.PAUSE, previousPosition)
                notifier.notifyEvent(PlaybackCommand.PLAY, lastPosition)
            } else if (positionChange == 0L) {
                notifier.notifyEvent(PlaybackCommand.PAUSE, lastPosition.toInt())
                playing = false
            }
        } else if (positionChange > 0L && positionChange <= timeDiff + 900L) {
            notifier.notifyEvent(PlaybackCommand.PLAY, previousPosition)
            playing = true
        }
    }

    override fun disable() {
        stopProbe()
        notifier.disable()
    }

    override fun notifyEvent(eventState: PlaybackCommand) = Unit

    override fun notifyEvent(eventState: PlaybackCommand, position: Int) = Unit

    override fun snooze() {
        notifier.notifyEvent(PlaybackCommand.PAUSE, lastPosition.toInt())
        playing = false
        notifier.snooze()
        stopProbe()
    }

    /**
     * Reads a fresh position rather than the last sample, so STOP carries where playback actually
     * ended.
     */
    override fun stop() {
        val position = userInfo.getPosition()?.invoke() ?: 0
        lastPosition = position
        playing = false
        notifier.notifyEvent(PlaybackCommand.STOP, position)
    }

    override fun wakeup() {
        notifier.wakeup()
        startProbe()
    }

    companion object
}
