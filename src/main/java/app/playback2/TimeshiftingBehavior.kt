/*
 * Routes playback events for a time-shifted live stream between a live controller and a replay
 * controller built on the same polling behavior. A PAUSE in live mode moves to replay mode; a STOP
 * in replay mode is forwarded to the replay side and moves back to live. Lifecycle calls reach
 * both controllers.
 */
package app.playback2

import app.player.PlaybackCommand
import app.polling.LoggingPollingController
import app.polling.PollingControllerImpl
import app.session2.SessionManager
import user.UserInfoProvider

class TimeshiftingBehavior(
    sessionManager: SessionManager,
    userInfoProvider: UserInfoProvider,
    pollingBehavior: PollingBehavior
) : PlaybackController {
    private val replayBehavior =
        LoggingPollingController(sessionManager, userInfoProvider, pollingBehavior)
    private val liveBehavior =
        PollingControllerImpl(sessionManager, userInfoProvider, pollingBehavior)
    private var liveMode = true

    override fun disable() {
        liveBehavior.disable()
        replayBehavior.disable()
    }

    override fun notifyEvent(eventState: PlaybackCommand) {
        // Events without an offset are forwarded with offset 0.
        notifyEvent(eventState, 0)
    }

    override fun snooze() {
        liveBehavior.snooze()
        replayBehavior.snooze()
    }

    override fun stop() {
        liveBehavior.stop()
        replayBehavior.stop()
    }

    override fun wakeup() {
        liveBehavior.wakeup()
        replayBehavior.wakeup()
    }

    override fun notifyEvent(eventState: PlaybackCommand, offset: Int) {
        "TIMESHIFTING liveMode=$liveMode"
        if (liveMode) {
            if (eventState == PlaybackCommand.PAUSE) {
                liveMode = false
                // The PAUSE itself is not forwarded; the live side sees a STOP, and replay only
                // sees events that arrive afterwards.
                liveBehavior.notifyEvent(PlaybackCommand.STOP, offset)
            } else {
                liveBehavior.notifyEvent(eventState, offset)
            }
        } else {
            if (eventState == PlaybackCommand.STOP) {
                liveMode = true
            }
            replayBehavior.notifyEvent(eventState, offset)
        }
    }

    companion object
}
