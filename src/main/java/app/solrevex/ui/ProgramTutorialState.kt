package app.solrevex.ui

/**
 * Which tutorial a program details screen shows once its program is loaded: none, the favorite
 * tutorial over the like button, or the download tutorial (FavoriteToggleLambda decides,
 * ProgramDetailsFragment.handleTutorialScreen shows it).
 */
enum class ProgramTutorialState {
    NONE,
    FAVORITE,
    DOWNLOAD,
}
