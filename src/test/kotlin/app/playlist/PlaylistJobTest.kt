package app.playlist

import android.os.Looper
import androidx.core.os.bundleOf
import app.home.HomeRun
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.details.audio.playlist.PlaylistAudioFragment
import com.ldf.gulli.view.presentation.ui.details.video.playlist.PlaylistVideoFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import app.blocks.EpisodeItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** Jobs 37 and 38 (issues 15, 33): the audio and the video playlists on their screens. */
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
    fun theAudioPlaylistListsItsEpisodesOnScreen() {
        val activity = HomeRun.start(PadlockFragment::class.java)
        HomeRun.nav(activity).navigate(R.id.playlistAudioFragment, bundleOf("code" to "dodo"))
        val screen = HomeRun.shown<PlaylistAudioFragment>(activity)
        val model = screen.viewModel
        settle { model.itemViews.value.any { it is EpisodeItem } }
        assertEquals(4, model.itemViews.value.count { it is EpisodeItem })
        // Under its header, the episodes are drawn.
        HomeRun.assertOnScreen(screen.requireView().findViewById(R.id.recycler_view))
        // A row draws its subtitle (program, season, episode, length) inside the row, its image loaded.
        val list = screen.requireView().findViewById<android.view.View>(R.id.recycler_view)
        HomeRun.waitUntil { list.findViewById<android.widget.ImageView>(R.id.image)?.drawable != null }
        HomeRun.assertOnScreen(list.findViewById(R.id.tv_info))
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
