/*
 * Tracks the current detector of each of the four kinds that BaseDetector.updateDetecting reports.
 * On a start, a different detector already held for that kind is finished before the new one
 * replaces it. On a finish, a slot is cleared only if it holds that same detector, and cleanup
 * forgets them all.
 */
package app.detector

import detector.notification.InAppNotificationDetector
import detector.shake.ShakeDetector
import detector.speech.SpeechDetector
import detector.tap.TapTapDetector

/**
 * Keeps only one running instance of each detector type. For example, it keeps only one
 * shake detector or one speech detector; starting a new one finishes the previous one.
 */
object DetectorRegistry {

    /**
     * Each field holds the last started detector of its kind, or null after it finished or after
     * cleanup.
     */
    internal var currentShakeDetector: ShakeDetector? = null
    internal var currentInAppNotificationDetector: InAppNotificationDetector? = null
    internal var currentSpeechDetector: SpeechDetector? = null
    internal var currentTapTapDetector: TapTapDetector? = null

    /**
     * Forgets all four detectors without finishing them or notifying listeners.
     */
    internal fun cleanup() {
        currentShakeDetector = null
        currentInAppNotificationDetector = null
        currentSpeechDetector = null
        currentTapTapDetector = null
    }

    /**
     * Called by a detector when it stops detecting.
     */
    fun notifyDetectorFinish(detector: BaseDetector) {

        // Detectors of any other subclass match no branch and are never tracked.
        when(detector) {
            is ShakeDetector -> {
                // The equality check keeps a late finish from clearing a newer detector that
                // already replaced this one.
                if(currentShakeDetector == detector) {
                    currentShakeDetector = null
                }
            }
            is InAppNotificationDetector -> {
                if(currentInAppNotificationDetector == detector) {
                    currentInAppNotificationDetector = null
                }
            }
            is SpeechDetector -> {
                if(currentSpeechDetector == detector) {
                    currentSpeechDetector = null
                }
            }
            is TapTapDetector -> {
                if(currentTapTapDetector == detector) {
                    currentTapTapDetector = null
                }
            }
        }
    }

    fun notifyDetectorStart(detector: BaseDetector) {

        when(detector) {
            is ShakeDetector -> {
                // A repeated start from the same detector changes nothing.
                if(currentShakeDetector != detector) {
                    // finish sets the old detector's finished flag, so its later ad states are
                    // ignored.
                    currentShakeDetector?.finish()
                    currentShakeDetector?.cleanUp()
                    currentShakeDetector = detector
                }
            }
            is InAppNotificationDetector -> {
                if(currentInAppNotificationDetector != detector) {
                    currentInAppNotificationDetector?.finish()
                    currentInAppNotificationDetector?.cleanUp()
                    currentInAppNotificationDetector = detector
                }
            }
            is SpeechDetector -> {
                // Speech, tap-tap and in-app notification detectors follow the same replacement
                // rule as shake.
                if(currentSpeechDetector != detector) {
                    currentSpeechDetector?.finish()
                    currentSpeechDetector?.cleanUp()
                    currentSpeechDetector = detector
                }
            }
            is TapTapDetector -> {
                if(currentTapTapDetector != detector) {
                    currentTapTapDetector?.finish()
                    currentTapTapDetector?.cleanUp()
                    currentTapTapDetector = detector
                }
            }
        }
    }
}
