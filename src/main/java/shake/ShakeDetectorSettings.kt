/*
 * Groups shake-detection thresholds, window limits and sampling frequency, readable only within
 * this module.
 */
package shake

class ShakeDetectorSettings(
    internal val accelerationThreshold: Double,
    internal val maxWindowSize: Double,
    internal val minWindowSize: Double,
    internal val minQueueSize: Int,
    internal val accelerometerFrequency: Double
)
