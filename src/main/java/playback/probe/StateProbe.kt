/*
 * Reports play and stop by polling the user's playback state on each timer tick and comparing it
 * with the playing flag. Changes go to a polling controller with position 0, and a missing state
 * counts as STOP, so any non-PLAY state ends play. Calls to notifyEvent from outside pass only
 * STOP through and clear the flag. snooze sends PAUSE and halts polling until wakeup.
 */
package playback.probe

import app.player.PlaybackCommand
import app.playback2.PollingBehavior
import app.polling.PollingControllerImpl
import app.session2.SessionManager
import user.UserInfoProvider

class StateProbe(
    sessionManager: SessionManager,
    val userInfo: UserInfoProvider,
    pollingBehavior: PollingBehavior,
) : ProbeBase() {

    val notifier = PollingControllerImpl(sessionManager, userInfo, pollingBehavior)
    var playing = false

    init {
        startProbe()
    }

    override fun update() {
        val state = userInfo.getPlaybackState()?.invoke() ?: PlaybackCommand.STOP
        if (playing && state != PlaybackCommand.PLAY) {
            playing = false
            notifier.notifyEvent(PlaybackCommand.STOP, 0)
        } else if (!playing && state == PlaybackCommand.PLAY) {
            playing = true
            notifier.notifyEvent(PlaybackCommand.PLAY, 0)
        }
    }

    override fun disable() {
        stopProbe()
        playing = false
        notifier.disable()
    }

    override fun notifyEvent(eventState: PlaybackCommand) {
        notifyEvent(eventState, 0)
    }

    override fun notifyEvent(eventState: PlaybackCommand, position: Int) {
        if (eventState == PlaybackCommand.STOP) {
            playing = false
            notifier.notifyEvent(eventState, position)
        }
    }

    override fun snooze() {
        notifier.notifyEvent(PlaybackCommand.PAUSE, 0)
        playing = false
        notifier.snooze()
        stopProbe()
    }

    /**
     * Unlike disable, this leaves the playing flag as it was, so the first tick after a restart
     * compares against the old value.
     */
    override fun stop() {
        stopProbe()
        notifier.stop()
    }

    override fun wakeup() {
        notifier.wakeup()
        startProbe()
    }

    companion object
}
