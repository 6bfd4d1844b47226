package app.details.audio

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.blocks.EpisodeItem
import app.blocks.EpisodeXlItem
import app.blocks.NoInternetItem
import app.home.HomeRun
import app.playback.PlaybackController
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.details.audio.details.DetailsAudioFragment
import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostApp
import stubs.server.StubServer
import java.net.URL

/** Job 35 (issues 15, 33): an audio program's details screen draws its episodes; an episode is handed to the app's MusicService; the end of the list asks for nothing it has not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "w360dp-h640dp")
class DetailsAudioJobTest {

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
        settle { model.itemViews.value.any { it is EpisodeItem } }
        HomeRun.assertOnScreen(screen.requireView().findViewById(R.id.recyclerView))
        val details = model.currentProgramDetails!!
        assertEquals("Comptines Rigolotes", details.motherProgram.name)
        assertEquals(4, model.itemViews.value.count { it is EpisodeItem })

        val player = ProgramAudioViewModel::class.java.getDeclaredField("musicServiceConnection")
            .apply { isAccessible = true }.get(model) as PlaybackController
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
        HomeRun.nav(activity).navigate(R.id.detailsAudioFragment, bundleOf("programId" to "2003"))
        val screen = HomeRun.shown<DetailsAudioFragment>(activity)
        settle { screen.viewModel.itemViews.value.any { it is EpisodeXlItem } }
        // Scrolled to its end, the list asks for no more and keeps its two episodes.
        screen.requireView().findViewById<RecyclerView>(R.id.recyclerView).let { it.scrollBy(0, it.height) }
        HomeRun.waitUntil(2_000) { false }
        val requests = URL(server!!.baseUrl() + "_stub/requests").readText()
        assertFalse(requests, requests.contains("/season//more"))
        assertEquals(listOf(EpisodeXlItem::class.java, EpisodeXlItem::class.java), screen.viewModel.itemViews.value.filter { it is EpisodeXlItem || it is NoInternetItem }.map { it.javaClass })
    }
}
