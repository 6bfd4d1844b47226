package app.playback

import com.jaltevo.lanviren.exoplayer.MusicService

/**
 * Reads the property and discards the value. Nothing else is done.
 */
suspend fun metadataCheckCoroutine(service: MusicService) {
    // Reading the lateinit property fails if it was never initialized.
    service.mediaMetadataProvider
}
