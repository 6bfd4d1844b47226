/*
 * Callback handed to the ad manager's preroll handling. When invoked with an ad-playing flag and
 * an optional position, it prepares the player with the queue and metadata and then shows the
 * notification.
 */
package app.playback

import android.support.v4.media.MediaMetadataCompat
import app.lanviren.LanviRen
import com.jaltevo.lanviren.exoplayer.MusicService

class PlaybackResumeAction(
    private val service: MusicService,
    private val queue: List<Any?>,
    private val metadata: MediaMetadataCompat,
    private val startPosition: Long,
) : (Any?, Any?) -> Unit {
    override fun invoke(p0: Any?, p1: Any?) {
        val adPlaying = p0 as Boolean
        val position = p1 as Long?
        val host = service
        // With no ad playing, it clears the ad flag, reconnects the session connector and marks
        // the ad completed before preparing.
        if (!adPlaying) {
            LanviRen.get().adManager.setPlayingAd(false)
            host.reconnectSessionConnector()
            LanviRen.get().trackingManager.adCompleted = true
        }
        // A null position falls back to the constructor's start: null with startPosition 30000
        // prepares at 30000.
        val resolvedStart = position ?: startPosition
        val factory = MusicService.Companion
        val md = metadata
        service.preparePlayer(queue, md, true, resolvedStart, false)
        // While an ad plays, adStopPending is flagged only after preparing.
        if (adPlaying) {
            host.musicPlayerEventListener.adStopPending = true
        }
        host.musicNotificationManager.showNotification(host.currentPlayer)
    }
}
