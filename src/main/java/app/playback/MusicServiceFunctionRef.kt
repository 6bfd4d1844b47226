/*
 * A no-argument callback that, by kind, stops the service's session connector (kind 0) or calls e
 * on a z_2 receiver.
 */
package app.playback

import androidx.activity.z_2
import com.jaltevo.lanviren.exoplayer.MusicService

class MusicServiceFunctionRef(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as MusicService).stopSessionConnector()
            else -> (receiver as z_2).e()
        }
    }
}
