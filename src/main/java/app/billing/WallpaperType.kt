package app.billing

/** The screens that have a theme wallpaper (and, but for PROFILE, a bottom bar animation). */
enum class WallpaperType {
    VIDEO,
    AUDIO,
    GAME,
    PROFILE,
}
