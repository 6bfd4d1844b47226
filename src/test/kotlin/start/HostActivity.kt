package start

import android.app.Activity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/**
 * Host behaviour, not the app's: on Android a back press that no callback takes ends in the activity's own
 * finish() (through finishAfterTransition), which an activity may override (the audio player stops its music
 * there). Robolectric's shadow only marks the activity finished; here the back press finishes it as Android
 * does. The start command names it in its @Config.
 */
@Implements(Activity::class)
class HostActivity : ShadowActivity() {
    @Implementation
    override fun onBackPressed() {
        realActivity.finishAfterTransition()
    }
}
