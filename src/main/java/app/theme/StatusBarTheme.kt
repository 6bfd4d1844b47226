package app.theme

/**
 * Whether the system bars show light (LIGHT) or dark (DARK) content; SolrevexActivity applies it
 * through WindowInsetsControllerCompat, screens choose it through SolrevexFragment.
 */
enum class StatusBarTheme {
    LIGHT,
    DARK
}
