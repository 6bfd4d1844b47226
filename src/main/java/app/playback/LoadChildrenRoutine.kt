/*
 * Loads a browse parent's children from the service's music source and converts them to browse
 * media items. The items go into a shared reference, and a new coroutine then sends that reference
 * to the browser callback.
 */
package app.playback

import android.support.v4.media.MediaMetadataCompat
import app.browser.ChildrenResult
import app.media.metadata.MediaMetadataUtils
import com.jaltevo.lanviren.exoplayer.MusicService
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LoadChildrenRoutine(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val service: MusicService,
    private val mediaId: String,
    private val callback: ChildrenResult,
) {
    suspend fun run() {
        val service = service
        // Fails early when the music source has not been initialized yet.
        service.goMusicSource
        val source: List<MediaMetadataCompat> = service.goMusicSource.fetchMediaForParent(mediaId)
        // Filled before the launch so SendResultRoutine reads the converted list rather than the
        // old value.
        resultRef.element = source.map { MediaMetadataUtils.toBrowseMediaItem(it) }.toMutableList()
        service.serviceScope.launch {
            SendResultRoutine(callback, resultRef).run()
        }
    }

}
