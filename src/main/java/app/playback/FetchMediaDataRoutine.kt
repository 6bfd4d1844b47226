/*
 * Suspends until the service's music source has fetched its media data.
 */
package app.playback

import com.jaltevo.lanviren.exoplayer.MusicService

class FetchMediaDataRoutine(
    private val service: MusicService,
) {

    suspend fun run() {
        service.goMusicSource.fetchMediaData()
    }
}
