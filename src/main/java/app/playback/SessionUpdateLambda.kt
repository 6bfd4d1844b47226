/*
 * One-argument callback that updates a MusicService by kind. Kind 0 sets the now-playing metadata
 * and refreshes the session's copy. Kind 1 broadcasts a media-ended session event. Kind 2 notifies
 * browsers that a parent's children changed. Any other kind first clears that parent in the music
 * source.
 */
package app.playback

import android.support.v4.media.MediaMetadataCompat
import androidx.core.os.bundleOf
import com.jaltevo.lanviren.exoplayer.MusicService

class SessionUpdateLambda(
    private val kind: Int,
    private val service: MusicService,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        val service = service
        when (kind) {
            0 -> {
                val newMetadata = p0 as MediaMetadataCompat?
                service.currentPlaying = newMetadata!!
                service.mediaSessionConnector.invalidateMediaSessionMetadata()
            }
            1 -> {
                val mediaResult = p0 as Boolean
                service.mediaSession.sendSessionEvent("MEDIA_HAS_ENDED", bundleOf("MEDIA_HAS_ENDED_VALUE" to mediaResult))
            }
            2 -> {
                val mediaID = p0 as String
                service.notifyChildrenChanged(mediaID)
            }
            else -> {
                val parentID = p0 as String
                service.goMusicSource.clearParent(parentID)
                service.notifyChildrenChanged(parentID)
            }
        }
    }
}
