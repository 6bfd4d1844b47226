/*
 * Supplies the media session's metadata from the service's currentPlaying item. While an ad plays
 * it returns that item relabelled as advertising. Otherwise it returns the item unchanged and, for
 * live items that use the timetable, also starts a background refresh. That refresh writes new
 * metadata into currentPlaying and the queue on the main thread. It then invalidates the session
 * metadata, so the connector asks this provider again.
 */
package app.playback

import android.media.MediaMetadata
import android.support.v4.media.MediaMetadataCompat
import app.lanviren.LanviRen
import app.media.metadata.copy
import app.media.metadata.isConstrainToLiveEdge
import app.media.metadata.setIsAdMedia
import app.media.metadata.shouldUseTimeTableOnPlaying
import com.jaltevo.lanviren.exoplayer.MusicService
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServiceMetadataProvider(private val service: MusicService) : MediaSessionConnector.MediaMetadataProvider {
    override fun getMetadata(player: Player): MediaMetadataCompat {

        // The ad check comes first. With no currentPlaying it falls through, and the result is
        // empty metadata.
        if(LanviRen.get().adManager.isPlayingAd) {
            service.currentPlaying?.let {
                // The labels are written on the builder returned by copy(), and the result is
                // returned without being stored in currentPlaying.
                val metadataBuilder = it.copy()
                metadataBuilder.putString(
                    MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE,
                    "Publicité"
                )
                metadataBuilder.putString(MediaMetadata.METADATA_KEY_ARTIST, "Publicité")
                metadataBuilder.setIsAdMedia(true)
                return metadataBuilder.build()
            }
        }

        // If currentPlaying is null the whole block yields null, and the fallback below returns an
        // empty MediaMetadataCompat.
        val metadata = service.currentPlaying?.let { metadata ->
            if(!service.currentPlayer.isCurrentMediaItemLive()) {
                // The timetable is read here without being used
                LanviRen.get().timetable
                return metadata
            }else if(metadata.isConstrainToLiveEdge()
                && !metadata.shouldUseTimeTableOnPlaying()){
                LanviRen.get().timetable
                return metadata
            }
            // The offset to the live edge, as ServicePlayer publishes it.
            val offset = service.currentPlayer.getDefaultPosition() - service.currentPlayer.getRealCurrentPosition()
            // Other live items return the current metadata at once. Timetable metadata is loaded
            // in the background. When the timetable sees no need to update, nothing is replaced.
            service.ioScope.launch {

                val timetable = LanviRen.get().timetable
                // The offset is taken when getMetadata runs, not when the coroutine starts, so the
                // check uses the position at request time.
                if(!timetable.shouldUpdateMediaMetadata(metadata, offset)) {
                    return@launch
                }
                val newMetadata = timetable.getMediaMetadata(metadata)
                withContext(Dispatchers.Main){
                    service.currentPlaying = newMetadata
                    // The match is by mediaId. With no match (-1) the queue is left unchanged, and
                    // with duplicate ids only the first entry is replaced.
                    val index = service.currentQueue.indexOfFirst { it.description.mediaId == service.currentPlaying?.description?.mediaId }
                    if(index != -1) service.currentQueue[index] = newMetadata
                    // This makes the connector call getMetadata again with the new item, and only
                    // shouldUpdateMediaMetadata returning false ends that cycle.
                    service.mediaSessionConnector.invalidateMediaSessionMetadata()
                }
            }
            // The caller gets the metadata from before the refresh, and the launched refresh
            // replaces it later.
            metadata
        }
        return metadata?:MediaMetadataCompat.Builder().build()
    }

}
