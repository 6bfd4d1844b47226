package app.billing

/** On/off settings kept by [PreferenceStore], stored under their names. */
enum class FlagPreference {
    NO_SOUND_EFFECTS,
    DOWNLOAD_3G_4G,
    HAS_PARENT_READ_INFO,
    BATCH_OPT_IN,
    SUBTITLES_ENABLED,
}

/** Counters kept by [PreferenceStore]. */
enum class IntPreference {
    APP_LAUNCH_COUNT,
}

/** Times kept by [PreferenceStore]. */
enum class LongPreference {
    PIANO_LAST_LAUNCH,
}

/** The keys as the callers name them. */
object PreferenceKey {
    val SUBTITLES_ENABLED = FlagPreference.SUBTITLES_ENABLED
    val APP_LAUNCH_COUNT = IntPreference.APP_LAUNCH_COUNT
    val PIANO_LAST_LAUNCH = LongPreference.PIANO_LAST_LAUNCH
}
