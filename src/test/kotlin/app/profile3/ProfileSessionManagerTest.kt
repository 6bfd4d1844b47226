/*
 * Builds a ProfileSessionManager from hand-made collaborators over the plain Application and
 * checks isPremium against the subscriptions of the user it is given: false before any sign-in,
 * false for a user with none, true for a user with one. Retrofit points at localhost with no
 * converter.
 */
package app.profile3

import android.app.Application
import android.os.Looper
import app.billing.BatchManager
import app.billing.ConsentManager
import app.billing.PreferenceStore
import app.billing.ThemeManager
import app.browser.LanviRenAdManager
import app.download.ProfileApi
import app.download.ThemeApi
import app.usecase.GetProfileUseCase
import app.usecase.GetThemeColorUseCase
import app.usecase.GetThemeUseCase
import com.ldf.solrevex.view.domain.model.Subscription
import com.ldf.solrevex.view.domain.model.User
import environment.AppEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileSessionManagerTest {

    /**
     * Only the subscriptions vary between users; every other positional argument is a fixed value.
     */
    private fun user(vararg subscriptions: Subscription) = User(
        "", "", false, "", "", "parent@example.org", "", "u1", true, true, "", "", "parent", emptyList(), "",
        emptyList(), "", subscriptions.toList(), "ticket", true, ""
    )

    /**
     * setUser is launched on Dispatchers.Main, which runs on the main looper under Robolectric;
     * idling that looper lets the launch finish before the caller's assertions.
     */
    private fun ProfileSessionManager.signIn(user: User) {
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.Main) { setUser(user) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun premiumIsANonEmptySubscriptionListAsTheServerSendsIt() {
        val app = RuntimeEnvironment.getApplication()
        val environment = AppEnvironment("http://localhost/", "http://localhost/")
        val preferences = PreferenceStore(app)
        val batch = BatchManager(app, environment, preferences)
        val retrofit = Retrofit.Builder().baseUrl(environment.apiBaseUrl).build()
        val themeApi = retrofit.create(ThemeApi::class.java)
        val session = ProfileSessionManager(
            ConsentManager(app, environment, preferences, batch, LanviRenAdManager()),
            GetProfileUseCase(retrofit.create(ProfileApi::class.java)),
            ThemeManager(app, GetThemeColorUseCase(themeApi), GetThemeUseCase(themeApi)),
            batch
        )
        // No user yet, so not premium.
        assertFalse(session.isPremium)

        // A user with an empty subscription list is signed in but not premium.
        session.signIn(user())
        assertTrue(session.isLoggedIn)
        assertFalse(session.isPremium)

        // One subscription is enough; its fields are not varied here.
        session.signIn(user(Subscription("2030-01-01", "s1", "Max", "google", "2024-01-01", "active")))
        assertTrue(session.isPremium)
    }
}
