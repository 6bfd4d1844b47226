/*
 * Checks ConsentManager's consent cycle on a fresh install. After Firebase is initialized, init()
 * asks for consent and leaves BATCH_OPT_IN off. agreeToAll() then stops the request and turns that
 * flag on, which the test reads back through the PreferenceStore it built.
 */
package app.billing

import android.app.Application
import app.browser.LanviRenAdManager
import com.google.firebase.FirebaseApp
import environment.AppEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentManagerTest {

    @Test
    fun consentIsAskedOnAFreshInstallAndNoMoreAfterAgreeingWhichOptsBatchIn() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        val environment = AppEnvironment("http://localhost/", "http://localhost/")
        val preferences = PreferenceStore(app)
        // The same preferences object goes to both ConsentManager and BatchManager, so a flag
        // written during agreeToAll is visible to the assertions below.
        val consent = ConsentManager(app, environment, preferences, BatchManager(app, environment, preferences), LanviRenAdManager())

        consent.init()
        assertTrue(consent.shouldConsentBeCollected())
        assertFalse(preferences.isEnabled(FlagPreference.BATCH_OPT_IN))

        consent.agreeToAll()
        assertFalse(consent.shouldConsentBeCollected())
        // The Batch vendor's consent runs its opt-in action.
        assertTrue(preferences.isEnabled(FlagPreference.BATCH_OPT_IN))
    }
}
