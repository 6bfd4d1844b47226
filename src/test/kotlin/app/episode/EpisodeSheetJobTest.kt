/*
 * Tests the episode details bottom sheet against a StubServer shared by the class. sheetOf builds
 * MainActivity and asks its EpisodeViewModel for an episode by media id and video flag. It waits
 * for a ListResult2.Success in the UI state's replay cache, then shows a sheet created from the
 * loaded episode. Each test checks the mapped details and taps the sheet's image, which must start
 * the matching player activity. The audio test builds that activity too and reads the
 * notifications.
 */
package app.episode

import android.app.Notification
import android.app.NotificationManager
import app.home.HomeRun
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.injection.AppComponent
import app.result.ListResult2
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.details.video.details.EpisodeDetailsBottomSheet
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostApp
import start.HostMediaController
import start.HostMediaSession
import stubs.server.StubServer
import java.time.Duration

/** Job 36: the episode sheet, its model loaded by media id as the episode deep link opens it, shown with the episode's details, then played as the sheet plays a video or an audio episode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, shadows = [HostMediaSession::class, HostMediaController::class], qualifiers = "w360dp-h640dp")
class EpisodeSheetJobTest {

    companion object {
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
            System.clearProperty("solrevex.api.url")
        }
    }

    /**
     * Moves the main looper's clock on by 50 ms and sleeps 20 ms per pass for up to 10 seconds,
     * returning on timeout without failing.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** MainActivity with the episode [mediaId]'s details loaded and its sheet shown. */
    private fun sheetOf(mediaId: String, isVideo: Boolean): Triple<MainActivity, EpisodeViewModel, EpisodeDetailsBottomSheet> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[EpisodeViewModel::class.java]
        model.getEpisodeDetails(mediaId, isVideo)
        // Reading the replay cache checks the last emitted state without collecting the flow, and
        // any loading states before it are ignored.
        settle { model.uiState.replayCache.lastOrNull() is ListResult2.Success }
        // The !! relies on the wait above having seen Success; if it timed out, episode may still
        // be null and this throws.
        val sheet = EpisodeDetailsBottomSheet.create(model.episode!!)
        // Showing the sheet through the activity's fragment manager attaches it, so its view
        // exists for the tests to read.
        sheet.show(activity.supportFragmentManager, "EpisodeDetailsBottomSheet")
        return Triple(activity, model, sheet)
    }

    @Test
    fun theEpisodeIsShownWithoutDownloadForAGuestAndPlays() {
        val (activity, model, sheet) = sheetOf("1001-1-2", true)
        // The cast matches what sheetOf waited for: the last cached state is a Success carrying
        // EpisodeDetailsUi.
        val ui = (model.uiState.replayCache.last() as ListResult2.Success<EpisodeDetailsUi>).data
        assertEquals("Tempête sur le pont", ui.episodeTitle)
        assertEquals("Les Petits Pirates", ui.programTitle)
        assertFalse(ui.isDownloadAvailable)

        // The wait is on the episode number's text rather than on the view, since the view can
        // exist before its text is set.
        settle { sheet.view?.findViewById<android.widget.TextView>(R.id.tvEpisodeNumber)?.text?.isNotEmpty() == true }
        assertEquals("Les Petits Pirates", sheet.requireView().findViewById<android.widget.TextView>(R.id.tvProgramTitle).text.toString())
        // The episode's image is its play button.
        val image = sheet.requireView().findViewById<android.view.View>(R.id.image)
        HomeRun.assertOnScreen(image)
        image.performClick()
        // peekNextStartedActivity looks without taking the intent, so nextStartedActivity below
        // still returns it.
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("VideoPlayerActivity", shadowOf(activity).nextStartedActivity?.component?.className?.substringAfterLast('.'))
    }

    @Test
    fun anAudioEpisodesSheetPlaysThatEpisodeInThePlayerAndItsNotification() {
        val (activity, _, sheet) = sheetOf("2001-1-2", false)
        settle { sheet.view?.findViewById<android.view.View>(R.id.image)?.isShown == true }
        sheet.requireView().findViewById<android.view.View>(R.id.image).performClick()
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        // Robolectric does not launch started activities itself, so the captured intent is used to
        // build the player by hand.
        val player = Robolectric.buildActivity(AudioPlayerActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // Each notification is reduced to its title, so the check below needs exactly one
        // notification, titled with the episode.
        fun notified() = notifications.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
        HomeRun.waitUntil(15_000) { "Le renard et la lune" in notified() }
        assertEquals(listOf("Le renard et la lune"), notified())
        assertEquals("Le renard et la lune", player.get().findViewById<android.widget.TextView>(R.id.tvEpisodeTitle).text.toString())
    }
}
