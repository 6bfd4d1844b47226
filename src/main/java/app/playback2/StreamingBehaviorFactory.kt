/*
 * Picks the playback controller for a session from its stream type and switch mode, building one
 * PollingBehavior and handing it to whichever controller is chosen.
 */
package app.playback2

import app.player.StreamType
import app.player.SwitchMode
import app.session2.SessionManager
import user.UserInfoProvider
import playback.probe.PositionProbe
import playback.probe.StateProbe
import app.polling.LoggingPollingController
import app.polling.PollingControllerImpl

class StreamingBehaviorFactory {

    fun build(sessionManager: SessionManager, userInfoProvider: UserInfoProvider): PlaybackController {
        val type = userInfoProvider.getStreamingType()
        val implementation = userInfoProvider.getImplementation()
        // The polling behavior is built on every call, so each returned controller receives its
        // own instance.
        val polling = PollingBehavior(sessionManager, userInfoProvider)

        // REPLAY and LIVE split on whether implementation is AUTOMATIC: a probe class when it is,
        // a polling controller otherwise; LIVE_TIMESHIFTING ignores the mode.
        return when (type) {
            StreamType.REPLAY -> if (implementation == SwitchMode.AUTOMATIC) {
                PositionProbe(sessionManager, userInfoProvider, polling)
            } else {
                LoggingPollingController(sessionManager, userInfoProvider, polling)
            }

            StreamType.LIVE -> {
                if (implementation == SwitchMode.AUTOMATIC) {
                    StateProbe(sessionManager, userInfoProvider, polling)
                } else {
                    PollingControllerImpl(sessionManager, userInfoProvider, polling)
                }
            }

            StreamType.LIVE_TIMESHIFTING -> {
                TimeshiftingBehavior(sessionManager, userInfoProvider, polling)
            }
        }

    }

}
