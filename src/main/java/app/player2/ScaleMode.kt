package app.player2

/**
 * How the video fills the screen after a pinch: ZOOM fills the width, FIT keeps the whole picture.
 */
enum class ScaleMode {
    ZOOM,
    FIT
}
