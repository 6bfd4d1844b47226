/*
 * Tracks playback state and reports each accepted change to the session manager as a STATE
 * streaming event, then forwards it to the polling behavior. State starts at STOP. From STOP only
 * PLAY is accepted, and a command equal to the current state is dropped with a printed message.
 * wakeup and snooze only start or stop polling. disable reports STOP and then stops polling, while
 * stop does nothing.
 */
package app.polling

import app.analytics.StreamingEvent
import app.player.PlaybackCommand
import app.player.UpdateMode
import app.playback2.PlaybackController
import app.playback2.PollingBehavior
import app.session2.SessionManager
import app.user.UserInfoProvider

class LoggingPollingController(
    private val sessionManager: SessionManager,
    private val userInfoProvider: UserInfoProvider,
    private val pollingBehavior: PollingBehavior
) : PlaybackController {
    companion object

    private var state = PlaybackCommand.STOP

    override fun wakeup() {
        pollingBehavior.wakeup()
    }

    override fun snooze() {
        pollingBehavior.stopPolling()
    }

    override fun disable() {
        notifyEvent(PlaybackCommand.STOP)
        pollingBehavior.stopPolling()
    }

    override fun stop() {
        // stop requests are not forwarded by this controller
    }

    override fun notifyEvent(eventState: PlaybackCommand) {
        // Falls back to position 0 when the provider exposes no position function.
        notifyEvent(eventState, userInfoProvider.currentPosition?.invoke() ?: 0)
    }

    override fun notifyEvent(eventState: PlaybackCommand, currentPosition: Int) {
        // Example: at STOP, a STOP is rejected here, so calling disable twice sends one event but
        // stops polling both times.
        if (state == PlaybackCommand.STOP && eventState != PlaybackCommand.PLAY) {
            print("can only have a stop after a play")
            return
        }

        if (state == eventState) {
            print("cannot have twice $eventState")
            return
        }

        // State is committed before sending, so if send throws, the state has still changed.
        state = eventState

        val pingEvent = StreamingEvent(
            eventType = UpdateMode.STATE,
            eventState = state,
            position = currentPosition,
            offset = userInfoProvider.currentOffset?.invoke()
        )

        sessionManager.send(pingEvent)
        pollingBehavior.notifyEvent(eventState)
    }

}
