package app.home2

/**
 * The bottom-bar tab whose tutorial the main home shows next, or NONE.
 */
enum class HomeTab {
    NONE,
    TAB_AUDIO,
    TAB_GAME,
    TAB_PROFILE
}
