/*
 * Checks that a tutorial screen view and its pop-up click reach the Piano SDK through the app's
 * pianoAnalyticsManager with the expected properties and event data. A StubServer is started for
 * the class and its URL put in a system property; the test itself builds a TutorialAvatarFragment
 * directly, sends one screen and one click, then reads the SDK's properties and the events sent
 * after a recorded count.
 */
package app.analytics4

import org.robolectric.RuntimeEnvironment
import app.tutorial.TutorialAvatarFragment
import app.tutorial.TutorialStep
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.HostApp
import stubs.server.StubServer

/** A tutorial screen's properties and its pop-up click, built by the app, reach the Piano stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PianoScreenClickTest {

    companion object {
        /**
         * Nullable, so stopServer does not throw if the start failed.
         */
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

    @Test
    fun tutorialScreenAndClickReachPiano() {
        val app = RuntimeEnvironment.getApplication() as HostApp
        val sdk = io.piano.analytics.PianoAnalytics.getInstance(app, "piano-analytics-config.json")
        // Events already sent by earlier work are counted so that only the two sent by this test
        // are compared.
        val before = sdk.sentEvents.size
        // The fragment is built directly and never attached, so its pianoAnalytics is set by hand
        // to the app's manager.
        val tutorial = TutorialAvatarFragment().apply { pianoAnalytics = app.pianoAnalyticsManager }

        tutorial.trackScreen(TutorialStep.TutorialDrabeRa(ChildProfile))
        tutorial.trackPopUpClick()

        assertEquals(TutorialDrabeRa.value, sdk.properties["page"])
        assertEquals(ChildProfile.value, sdk.properties["page_chapter1"])
        assertEquals("tutoriel", sdk.properties["page_chapter2"])
        assertEquals("unlogged", sdk.properties["user_login"])
        assertEquals("gratuit", sdk.properties["user_category"])
        // Takes the first two new events in order: the screen, then the click. Fewer than two
        // throws IndexOutOfBoundsException, and any later events are ignored.
        val (screen, click) = sdk.sentEvents.drop(before)
        assertEquals("page.display", screen.name)
        assertEquals(ClickContext.NAVIGATION.value, click.name)
        assertEquals(TutorialDrabeRaClick.value, click.data["click"])
        assertEquals(ClickArea.POP_UP.value, click.data["event_g_placement"])
        assertEquals("tutoriel", click.data["event_d_placement"])
    }
}
