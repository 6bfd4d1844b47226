package app.browser

/**
 * Where an audio item was started from (a unit, an episode, a series, a playlist or the
 * downloads); stored in the item's metadata under "MEDIA_CONTEXT" by its value.
 */
enum class MediaContext(val value: String) {
    Unit("unit"),
    Episode("episode"),
    Series("series"),
    Playlist("playlist"),
    Download("download"),
    Unknown("unknown");

    companion object {
        fun fromValue(value: String): MediaContext = MediaContextCompanion.fromValue(value)
    }
}
