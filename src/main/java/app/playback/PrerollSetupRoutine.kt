/*
 * Starts preroll ad handling for the item about to play. With non-null metadata it resets speed to
 * 1.0, marks an ad as playing and pauses a ready player. It then passes the player, session
 * connector, preparer, a stop-connector callback and a resume action to the ad manager's
 * onPreroll.
 */
package app.playback

import android.support.v4.media.MediaMetadataCompat
import app.lanviren.LanviRen
import com.jaltevo.lanviren.exoplayer.MusicService

class PrerollSetupRoutine(
    private val metadata: MediaMetadataCompat?,
    private val service: MusicService,
    private val queue: List<Any?>,
    private val startPosition: Long,
) {
    suspend fun run() {
        val captured = metadata
        // Null metadata skips the whole preroll.
        if (captured == null) return
        val service = service
        service.currentPlayer.setPlaybackSpeed(1.0F)
        val adInfo = LanviRen.get().adManager
        adInfo.setPlayingAd(true)
        if (service.currentPlayer.playWhenReady) {
            service.currentPlayer.playWhenReady = false
        }
        val adManager = LanviRen.get().adManager
        val player3 = service.currentPlayer
        val sessionAdapter = service.mediaSessionConnector
        val preparer = service.musicPlaybackPreparer
        // Kind 0 calls stopSessionConnector on the service.
        val dismissRef = MusicServiceFunctionRef(0, service)
        val resumeAction = PlaybackResumeAction(service, queue, captured, startPosition)
        adManager.onPreroll(captured, player3, sessionAdapter, preparer, dismissRef, resumeAction)
    }
}
