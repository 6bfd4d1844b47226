package app.layout

/**
 * View type of a layout row. ContentAdapter switches on value (some branches on ordinal, which is
 * the same number); the item classes pass code to LayoutItem.
 */
enum class ViewType {
    TITLE,
    RECYCLER,
    LOADER,
    MAX_CARD,
    NO_INTERNET,
    BUTTON,
    PROGRAM_XL,
    PLAYLIST_PAIR,
    AUDIO_PLAYLIST_XL,
    GAME_XL,
    GAME_PAIR,
    EPISODE,
    EPISODE_XL,
    SEPARATOR,
    PROFILE_REMAINING_TIME,
    PROFILE_PERSONALIZATION,
    PROFILE_NO_CONTENT,
    WATCHED_REMAINING_TIME,
    WATCHED_EPISODE,
    SEARCH_NO_RESULT,
    SEARCH_SEPARATOR,
    TOP_HERO,
    EDITO,
    AUDIO_EDITO,
    CONTEXTUAL,
    PLAYLIST,
    PLAYLIST_LIST,
    PROGRAM_LIST,
    AUDIO_PROGRAM_LIST,
    GAME_HORIZONTAL,
    GAME_SQUARE,
    PROFILE,
    AVATAR,
    THEME_CLASSIC,
    THEME_STAR,
    MORE;

    val value: Int
        get() = ordinal

    val code: Int
        get() = ordinal
}
