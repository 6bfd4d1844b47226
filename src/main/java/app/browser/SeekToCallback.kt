/*
 * Seeks the given playback controller to the stored position, dropping its fractional part.
 */
package app.browser

import app.playback.PlaybackController

class SeekToCallback(private val position: Float) : (Any) -> Unit {
    override fun invoke(mediaController: Any) {
        (mediaController as PlaybackController).transportControls.seekTo(position.toLong())
    }
}
