/*
 * Exercises the audio program details screen against a StubServer that is started once for the
 * class. Its base URL reaches the app through the solrevex.api.url system property. Each test
 * starts the host through HomeRun at the padlock screen and navigates to a screen. It then polls
 * the main looper until the view model's itemViews hold the expected rows. Private state is read
 * by reflection (the view model's musicServiceConnection, DrabeRaFragment's currentPosition). The
 * stub's request log is read over HTTP, so renaming those fields or the _stub/requests path breaks
 * the tests.
 */
package app.details.audio

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.blocks.EpisodeItem
import app.blocks.EpisodeXlItem
import app.blocks.NoInternetItem
import app.drabera.DrabeRaFragmentArgs
import app.home.HomeRun
import app.playback.PlaybackController
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.gulli.view.presentation.ui.details.audio.details.DetailsAudioFragment
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaFragment
import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import start.HostMediaController
import start.HostMediaSession
import stubs.server.StubServer
import java.net.URL

/** Job 35: an audio program's details screen draws its episodes; an episode is handed to the app's MusicService; the end of the list asks for nothing it has not; an SVOD row plays under its title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, shadows = [HostMediaSession::class, HostMediaController::class], qualifiers = "w360dp-h640dp")
class DetailsAudioJobTest {

    companion object {
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server take any free port, so its address is only known here and is
            // published through the system property.
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
            // Clearing the property keeps this stub's address from leaking into test classes run
            // later in the same JVM.
            System.clearProperty("solrevex.api.url")
        }
    }

    /**
     * Polls for up to 15 seconds, moving the main looper's clock on by 50 ms and sleeping 20 ms
     * per pass so that background work can post back. On timeout it returns quietly, and the
     * assertion after it reports the failure.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun theProgramsEpisodesAreListedAndOneIsHandedToTheMusicService() {
        val activity = HomeRun.start(PadlockFragment::class.java)
        HomeRun.nav(activity).navigate(R.id.detailsAudioFragment, bundleOf("programId" to "2002"))
        val screen = HomeRun.shown<DetailsAudioFragment>(activity)
        val model = screen.viewModel
        // The first EpisodeItem shows the program's details have loaded, which the !! on
        // currentProgramDetails below relies on.
        settle { model.itemViews.value.any { it is EpisodeItem } }
        HomeRun.assertOnScreen(screen.requireView().findViewById(R.id.recyclerView))
        val details = model.currentProgramDetails!!
        assertEquals("Comptines Rigolotes", details.motherProgram.name)
        assertEquals(4, model.itemViews.value.count { it is EpisodeItem })

        // musicServiceConnection is private, so reflection reads it, and it is cast to
        // PlaybackController to query isReady.
        val player = ProgramAudioViewModel::class.java.getDeclaredField("musicServiceConnection")
            .apply { isAccessible = true }.get(model) as PlaybackController
        // The hand-off below is only tried after the connection reports ready, and the message
        // names the failure if it never does.
        settle { player.isReady }
        assertTrue("MusicService not connected", player.isReady)
        // A listed episode is handed to the connected MusicService (playback itself is job 42's).
        assertTrue(model.playMedia(details.episodes[1]))
    }

    @Test
    fun theEndOfAProgramWithNoSeasonOpenToTheYoungestGuestShowsNoErrorRow() {
        val activity = HomeRun.start(PadlockFragment::class.java)
        // A guest of the youngest age (the age selector's first) opens "Le Quiz Sonore", whose only season is premium.
        HomeRun.openTab<HomeAudioFragment>(activity, R.id.bottom_audio)
        // The stub's program 2003 has only a premium season, so a request with an empty season id,
        // /season//more, is what the check below rules out.
        HomeRun.nav(activity).navigate(R.id.detailsAudioFragment, bundleOf("programId" to "2003"))
        val screen = HomeRun.shown<DetailsAudioFragment>(activity)
        settle { screen.viewModel.itemViews.value.any { it is EpisodeXlItem } }
        // Scrolled to its end, the list asks for no more and keeps its two episodes.
        screen.requireView().findViewById<RecyclerView>(R.id.recyclerView).let { it.scrollBy(0, it.height) }
        // The condition is never true, so this waits a fixed 2 seconds, which gives a load-more
        // request time to reach the stub.
        HomeRun.waitUntil(2_000) { false }
        // The stub's request log is read as plain text and also passed as the failure message, so
        // a failing run prints every recorded request.
        val requests = URL(server!!.baseUrl() + "_stub/requests").readText()
        assertFalse(requests, requests.contains("/season//more"))
        // Only EpisodeXlItem and NoInternetItem rows are kept, so an error row after the two
        // episodes would show up as a third entry.
        assertEquals(listOf(EpisodeXlItem::class.java, EpisodeXlItem::class.java), screen.viewModel.itemViews.value.filter { it is EpisodeXlItem || it is NoInternetItem }.map { it.javaClass })
    }

    @Test
    fun anSvodRowPlaysUnderItsTitleForAFreeGuestOfSix() {
        val activity = HomeRun.start(PadlockFragment::class.java)
        // A guest taps the ages towards 6 (a tapped age scrolls to the middle), then validates.
        HomeRun.nav(activity).navigate(R.id.drabeRaFragment, DrabeRaFragmentArgs(DrabeRaContext.DISCOVER).toBundle())
        val ages = HomeRun.shown<DrabeRaFragment>(activity)
        // currentPosition is private and holds the selected age's index, which is compared with
        // AgeView ordinals.
        val selected = DrabeRaFragment::class.java.getDeclaredField("currentPosition").apply { isAccessible = true }
        val ageList = ages.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Each pass runs only while SIX is not selected. It taps the SIX row if it is laid out, or
        // else the last visible child, which moves the selection towards SIX. At most one pass per
        // age is tried.
        repeat(AgeView.entries.size) {
            if (selected.getInt(ages) != AgeView.SIX.ordinal) {
                (ageList.findViewHolderForAdapterPosition(AgeView.SIX.ordinal)?.itemView ?: ageList.getChildAt(ageList.childCount - 1)).performClick()
                // Waits for the scroll to stop and for the selection to land on SIX before the
                // next pass reads currentPosition again.
                HomeRun.waitUntil(3_000) { ageList.scrollState == RecyclerView.SCROLL_STATE_IDLE && selected.getInt(ages) == AgeView.SIX.ordinal }
            }
        }
        assertEquals(AgeView.SIX.ordinal, selected.getInt(ages))
        // btn_select validates the chosen age, and the wait then needs navigation to reach
        // mainHomeFragment.
        ages.requireView().findViewById<View>(R.id.btn_select).performClick()
        HomeRun.waitUntil { HomeRun.nav(activity).currentDestination?.id == R.id.mainHomeFragment }
        // The audio home's Musique row: "Le Quiz Sonore", then its first row, "Les instruments".
        val home = HomeRun.openTab<HomeAudioFragment>(activity, R.id.bottom_audio)
        val rows = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        HomeRun.waitUntil { rows.childCount > 0 }
        // Each pass that does not find the title scrolls half a screen and yields false. The rows
        // are walked down until "Le Quiz Sonore" is drawn or the wait times out.
        HomeRun.waitUntil { HomeRun.text(rows, "Le Quiz Sonore") != null || rows.scrollBy(0, rows.height / 2).let { false } }
        // The title's TextView need not be clickable itself: the walk climbs its parents to the
        // first view with a click listener.
        generateSequence<View>(HomeRun.text(rows, "Le Quiz Sonore")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val screen = HomeRun.shown<DetailsAudioFragment>(activity)
        settle { screen.viewModel.itemViews.value.any { it is EpisodeXlItem } }
        HomeRun.waitUntil { HomeRun.text(screen.requireView(), "Les instruments") != null }
        // tapStarts gives the class name of the activity a tap starts, and the row must open
        // AudioPlayerActivity.
        assertEquals(AudioPlayerActivity::class.java.name, HomeRun.tapStarts(activity, HomeRun.text(screen.requireView(), "Les instruments")!!))
        // The host shows the activity the app starts, as the start command does.
        val player = Robolectric.buildActivity(AudioPlayerActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // Notifications are read through the shadow of the system NotificationManager, and each is
        // reduced to "title / text".
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        fun notified() = notifications.allNotifications.map { "${it.extras.getCharSequence(Notification.EXTRA_TITLE)} / ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}" }
        HomeRun.waitUntil(15_000) { "Les instruments / Le Quiz Sonore" in notified() }
        // A list of exactly one entry also proves no second notification was posted.
        assertEquals(listOf("Les instruments / Le Quiz Sonore"), notified())
        assertEquals("Les instruments", player.get().findViewById<TextView>(R.id.tvEpisodeTitle).text.toString())
        assertEquals("Le Quiz Sonore", player.get().findViewById<TextView>(R.id.tvProgramTitle).text.toString())
    }
}
