/*
 * ContentDestination singleton with no parcel code of its own. Equality is by type, and the hash
 * is a fixed constant.
 */
package app.analytics4

object VideoPlayerDestination: PianoAnalytics.ContentDestination(value = "video_player") {
    override fun toString(): String = "VideoPlayer"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlayerDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        return 2105641977
    }
}
