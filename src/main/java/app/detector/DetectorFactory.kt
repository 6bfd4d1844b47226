/*
 * Builds a new detector of the kind that matches a MethodTypeData and passes the data into it. The
 * shake detector also gets default settings from ShakeSettingsBuilder.
 */
package app.detector

import app.shake.ShakeSettingsBuilder
import com.obleno.interactivead.internal.model.MethodType
import com.obleno.interactivead.internal.model.MethodTypeData
import detector.notification.InAppNotificationDetector
import detector.shake.ShakeDetector
import detector.speech.SpeechDetector
import detector.tap.TapTapDetector

class DetectorFactory {

    /**
     * Returns null for any MethodType not matched here, so callers must handle a missing detector.
     */
    fun build(method: MethodTypeData): Detector? {
        return when (method.a) {
            MethodType.SHAKE -> ShakeDetector(
                method,
                ShakeSettingsBuilder().build()
            )
            MethodType.SPEECH -> SpeechDetector(method)
            MethodType.TAP_TAP -> TapTapDetector(method)
            MethodType.IN_APP_NOTIFICATION -> InAppNotificationDetector(method)
            else -> null
        }
    }

}
