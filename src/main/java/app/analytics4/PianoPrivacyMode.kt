package app.analytics4

/**
 * The Piano privacy modes that the app sets (PianoAnalytics.privacySetMode) and stores under
 * the "PianoPrivacy" preference.
 */
enum class PianoPrivacyMode(val value: String) {
    OPTIN("optin"),
    OPTOUT("optout"),
    EXEMPT("exempt");

    companion object {
        val placementValues: List<PianoPrivacyMode> = entries

        /** A stored value that matches no mode, or none, reads as EXEMPT. */
        fun from(value: String?): PianoPrivacyMode = PlacementFactory().from(value ?: "")
    }
}
