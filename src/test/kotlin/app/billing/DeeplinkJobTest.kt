package app.billing

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.domain.enums.AgeView
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostApp
import stubs.server.StubServer

/** Job 3: a link with the app's scheme opens its screen once the home is up; an unknown one leaves the app on the home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class DeeplinkJobTest {

    companion object {
        private var server: StubServer? = null

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server?.stop()
            System.clearProperty("solrevex.api.url")
        }
    }

    private fun waitUntil(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun aSearchLinkOpensSearchOnceHomeIsUpAndAnUnknownLinkStaysOnHome() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, link("gullireplay://search")).setup()
        val activity = controller.get()
        waitUntil { activity.navController != null }
        val nav = activity.navController!!
        // A guest who picked an age view (DrabeRa's discover path) is let into the home.
        runBlocking { activity.sessionManager.setTmpAgeView(AgeView.SIX) }
        nav.navigate(R.id.goToHome)
        waitUntil { nav.currentDestination?.id == R.id.searchFragment }
        assertEquals(R.id.searchFragment, nav.currentDestination?.id)

        nav.popBackStack()
        waitUntil { nav.currentDestination?.id == R.id.mainHomeFragment }
        controller.newIntent(link("gullireplay://nowhere"))
        waitUntil(1_500) { false } // the app settles
        assertEquals(R.id.mainHomeFragment, nav.currentDestination?.id)
        // The home's handler took the link: every link with the scheme is tracked in Piano.
        val piano = io.piano.analytics.PianoAnalytics.getInstance(RuntimeEnvironment.getApplication(), "piano-analytics-config.json")
        assertTrue(piano.sentEvents.any { it.data.values.contains("gullireplay://nowhere") })
    }
}
