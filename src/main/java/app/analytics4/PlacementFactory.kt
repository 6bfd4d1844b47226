/*
 * Maps placement text to a privacy mode.
 */
package app.analytics4

class PlacementFactory {
    fun from(placement: String): PianoPrivacyMode {
        // The first exact, case-sensitive match wins; no match returns EXEMPT.
        return PianoPrivacyMode.placementValues.find { it.value == placement } ?: PianoPrivacyMode.EXEMPT
    }
}
