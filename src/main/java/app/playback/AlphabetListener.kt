package app.playback

/**
 * Loading state of a [MediaBrowserBase]: actions wait while it is created or initializing.
 */
enum class AlphabetListener {
    STATE_CREATED,
    STATE_INITIALIZING,
    STATE_INITIALIZED,
    STATE_ERROR
}
