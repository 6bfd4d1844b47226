/*
 * When a playlist ends, asks the item provider for more items based on the given playlist, or on
 * the service's queue if none is given. Non-empty results are added to the queue and then appended
 * on the main thread.
 */
package app.playback

import android.support.v4.media.MediaMetadataCompat
import app.lanviren.LanviRen
import com.jaltevo.lanviren.exoplayer.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playlistEndCoroutine(service: MusicService, playlist: List<MediaMetadataCompat>?) {
    val currentPlaylist = playlist ?: service.currentQueue
    val newItemsList = LanviRen.get().itemProvider.onPlaylistEndReached(currentPlaylist)
    val updatedItems = newItemsList.ifEmpty { null }
    if (updatedItems != null) {
        service.currentQueue.addAll(updatedItems)
        withContext(Dispatchers.Main) {
            service.appendPlaylist(updatedItems)
        }
    }
}
