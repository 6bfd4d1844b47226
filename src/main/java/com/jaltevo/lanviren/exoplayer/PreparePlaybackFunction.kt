/*
 * Loads the service's queue into the player at the current index, prepares it, starts playback and
 * shows the notification. With playWhenReady false it first clears the ad flag, reconnects the
 * session connector and allows tracking; with true it marks an ad stop as pending.
 */
package com.jaltevo.lanviren.exoplayer

import app.lanviren.LanviRen
import kotlin.jvm.internal.Lambda
import app.media.metadata.toExoMediaItem

class PreparePlaybackFunction(private val service: MusicService) :
    Lambda<Unit>(2),
    (Boolean, Long?) -> Unit
{
    override fun invoke(playWhenReady: Boolean, adMediaId: Long?) {
        if (!playWhenReady) {
            LanviRen.get().adManager.playingAd = false
            service.reconnectSessionConnector()
            LanviRen.get().trackingManager.isTrackingAllowed = true
        }

        // Each queue item is converted with its stored mime type; the third argument is adMediaId,
        // or -1 when it is null.
        service.currentPlayer.setMediaItems(
            service.currentQueue.map { mediaItem ->
                toExoMediaItem(mediaItem, mediaItem.getString("com.jaltevo.lanviren.mediaItem.mime.type"))
            },
            service.currentPlayingIndex,
            if(adMediaId != null) adMediaId else -1L
        )
        service.currentPlayer.prepare()

        if (playWhenReady) {
            service.musicPlayerEventListener.adStopPending = true
        }

        // Set to true whatever the playWhenReady argument was.
        service.currentPlayer.playWhenReady = true

        service.musicNotificationManager.showNotification(service.currentPlayer)
    }
}
