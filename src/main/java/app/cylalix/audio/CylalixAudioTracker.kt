/*
 * Tracks an audio ad creative by passing the base tracker its factories, verification scripts and
 * data, with creative type fixed to audio and impressions to begin-to-render; starting tracking
 * launches the session on the base's scope.
 */
package app.cylalix.audio

import app.cylalix.CylalixAdEventsFactory
import app.cylalix.CylalixAdSessionFactory
import app.cylalix.CylalixAudioEventsFactory
import app.cylalix.CylalixTracker
import app.cylalix.CylalixTrackerData
import app.cylalix.model.CreativeType
import app.cylalix.model.ImpressionType
import app.cylalix.model.VerificationScriptResource
import kotlinx.coroutines.launch

class CylalixAudioTracker(
    verificationScriptResources: List<VerificationScriptResource>,
    cylalixAdSessionFactory: CylalixAdSessionFactory,
    cylalixAdEventsFactory: CylalixAdEventsFactory,
    cylalixAudioEventsFactory: CylalixAudioEventsFactory,
    cylalixAudioTrackerData: CylalixTrackerData
) : CylalixTracker(
    cylalixAdSessionFactory,
    cylalixAdEventsFactory,
    cylalixAudioEventsFactory,
    verificationScriptResources,
    cylalixAudioTrackerData,
    CreativeType.AUDIO,
    ImpressionType.BEGIN_TO_RENDER
) {

    override fun onStartTracking(): Boolean {
        scope.launch {
            startSession()
        }
        // Returns true right after launching, so the result does not show whether startSession has
        // run or succeeded.
        return true
    }
}
