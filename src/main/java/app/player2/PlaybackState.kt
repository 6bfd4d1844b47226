package app.player2

/**
 * The state the video player controls show: the state button's icon and which panels are visible
 * follow it.
 */
enum class PlaybackState {
    BUFFERING,
    PLAYING,
    PAUSED,
    ENDED,
    PLAYING_AD
}
