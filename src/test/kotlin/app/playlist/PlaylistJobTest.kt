package app.playlist

import android.os.Looper
import androidx.core.os.bundleOf
import app.home.HomeRun
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.details.video.playlist.PlaylistVideoFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import androidx.lifecycle.ViewModelProvider
import app.blocks.EpisodeItem
import com.ldf.gulli.view.presentation.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostApp
import stubs.server.StubServer
import java.net.URL

/** Jobs 37 and 38 (issue 15): the audio playlist through its ViewModel as Hilt builds it for MainActivity; the video playlist on its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "w360dp-h640dp")
class PlaylistJobTest {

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
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun requests() = URL(server!!.baseUrl().trimEnd('/') + "/_stub/requests").readText()

    @Test
    fun theAudioPlaylistListsItsEpisodes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[PlaylistViewModel::class.java]
        model.init("dodo")
        settle { model.itemViews.value.any { it is EpisodeItem } }
        assertEquals(4, model.itemViews.value.count { it is EpisodeItem })
        assertTrue(requests(), requests().contains("audio/detail/dodo"))
    }

    @Test
    fun theVideoPlaylistListsItsEpisodesAndPlaysThemAsAPlaylist() {
        val activity = HomeRun.start(PadlockFragment::class.java)
        HomeRun.nav(activity).navigate(R.id.playlistVideoFragment, bundleOf("linkMore" to "playlist/vacances"))
        val screen = HomeRun.shown<PlaylistVideoFragment>(activity)
        val model = screen.viewModel
        settle { model.itemViews.value.any { it is EpisodeItem } }
        // Under its header, the title and the episodes are drawn.
        listOf(R.id.tv_title, R.id.recycler_view).forEach { HomeRun.assertOnScreen(screen.requireView().findViewById(it)) }
        assertEquals(5, model.itemViews.value.count { it is EpisodeItem })
        assertTrue(model.reachEnd)
        val first = model.episodes.first()
        assertEquals(5, model.getVideoPlayerContent(first)?.episodes?.size)
    }
}
