package app.personalization.hilt

/**
 * The two kinds of app theme, as Theme.themeType holds them: the classic colour themes and the
 * star (character) themes.
 */
enum class ThemeType(val value: String) {
    CLASSIC("classic"),
    STAR("star")
}
