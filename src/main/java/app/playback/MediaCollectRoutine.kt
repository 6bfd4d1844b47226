/*
 * Suspends while forwarding each canPlayForegroundItems value to a kind-0 StateFlowCollector bound
 * to the service.
 */
package app.playback

import app.lanviren.LanviRen
import com.jaltevo.lanviren.exoplayer.MusicService

class MediaCollectRoutine(
    private val service: MusicService,
) {
    suspend fun run() {
        LanviRen.get().settings.items.canPlayForegroundItems.collect(StateFlowCollector(0, service))
    }

}
