/*
 * Keeps the same STOP/PLAY state machine as the logging controller but drops rejected commands
 * without any output. Each accepted change is sent to the session manager as a STATE event and
 * then passed to the polling behavior. Here stop reports STOP like disable does, but keeps
 * polling. The one-argument notifyEvent always reports position 0.
 */
package app.polling

import app.analytics.StreamingEvent
import app.player.PlaybackCommand
import app.player.UpdateMode
import app.playback2.PlaybackController
import app.playback2.PollingBehavior
import app.session2.SessionManager
import app.user.UserInfoProvider

class PollingControllerImpl(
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
        notifyEvent(PlaybackCommand.STOP)
    }

    override fun notifyEvent(eventState: PlaybackCommand) {
        notifyEvent(eventState, 0)
    }

    override fun notifyEvent(eventState: PlaybackCommand, currentPosition: Int) {
        // only a PLAY may follow a STOP
        if (state == PlaybackCommand.STOP && eventState != PlaybackCommand.PLAY) {
            return
        }

        // Example: PLAY followed by another PLAY sends one event, because the second is dropped
        // here.
        if (state == eventState) {
            return
        }

        state = eventState

        val pingEvent = StreamingEvent(
            eventType = UpdateMode.STATE,
            eventState = state,
            position = currentPosition,
            offset = userInfoProvider.currentOffset?.invoke()
        )

        sessionManager.send(pingEvent)
        // Reached only after send returns, so polling hears about a change only once it has been
        // sent.
        pollingBehavior.notifyEvent(eventState)
    }

}
