/*
 * Supplies playback time as a Double. It reads the podcast player in podcast mode, and the ad
 * player otherwise or when there is no podcast manager. A null player yields 0.
 */
package podcast.download

class CurrentTimeProvider(
    private val listener: ItemClickListener
) : () -> Double {

    override fun invoke(): Double {
        return (listener.podcastManager?.let {
            if (it.isPodcastMode) {
                listener.podcastPlayer?.currentTime ?: 0.toFloat()
            } else {
                listener.adPlayer?.currentTime ?: 0.toFloat()
            }
        } ?: run {
            return@run listener.adPlayer?.currentTime ?: 0.toFloat()
        }).toDouble()
    }
}
