/*
 * Reports whether playback is active. In podcast mode it checks whether the podcast player's
 * status is PLAYING. Otherwise, or with no podcast manager, it uses the ad player's isPlaying(),
 * and a null player counts as false.
 */
package podcast.download

import player.PlaybackState

class IsPlayingProvider(
    private val listener: ItemClickListener
) : () -> Boolean {

    override fun invoke(): Boolean {
        return listener.podcastManager?.let {
            return if (it.isPodcastMode) {
                listener.podcastPlayer?.status() == PlaybackState.PLAYING
            } else {
                listener.adPlayer?.isPlaying() ?: false
            }
        } ?: run {
            return@run listener.adPlayer?.isPlaying() ?: false
        }
    }
}
