/*
 * Drives the audio and the video playlist screens under Robolectric against a StubServer started
 * once for the class, its base URL put in the solrevex.api.url property before the first test and
 * cleared after the last. Each test starts the activity with HomeRun, opens a bottom tab,
 * navigates that tab's controller to the playlist destination with its argument, and polls the
 * screen's view model until EpisodeItems arrive. It then checks the episode count, views drawn on
 * screen, the request log or the player content, and the activity a tap on the play button starts.
 */
package app.playlist

import android.os.Looper
import androidx.core.os.bundleOf
import app.home.HomeRun
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.details.audio.playlist.PlaylistAudioFragment
import com.ldf.gulli.view.presentation.ui.details.video.playlist.PlaylistVideoFragment
import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity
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
import org.robolectric.annotation.GraphicsMode
import start.HostApp
import stubs.server.StubServer
import java.net.URL

/** Jobs 37 and 38: the audio and the video playlists on their screens, opened inside their home tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaylistJobTest {

    companion object {
        /**
         * Nullable, so the ?. in stopServer skips stop when startServer threw before assigning it.
         */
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
     * Polls for at most 10 seconds: each turn runs the tasks queued on the main looper, then
     * sleeps 20 ms so work on other threads can post its results back. It returns quietly on
     * timeout, leaving the failure to the assertion that follows.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Reads the stub server's request log as plain text; trimEnd keeps one slash in the joined URL
     * whether or not baseUrl ends in one.
     */
    private fun requests() = URL(server!!.baseUrl().trimEnd('/') + "/_stub/requests").readText()

    @Test
    fun theAudioPlaylistInTheAudioTabListsItsEpisodesOnScreenAndItsButtonPlaysThem() {
        val activity = HomeRun.start(PadlockFragment::class.java)
        HomeRun.openTab<HomeAudioFragment>(activity, R.id.bottom_audio)
        // The code argument reaches the request path: the log must later hold audio/detail/dodo.
        HomeRun.tabNav(activity).navigate(R.id.playlistAudioFragment, bundleOf("code" to "dodo"))
        val screen = HomeRun.shown<PlaylistAudioFragment>(activity)
        val model = screen.viewModel
        // Waits only for a first EpisodeItem; the next line then expects all 4 to be there
        // already.
        settle { model.itemViews.value.any { it is EpisodeItem } }
        assertEquals(4, model.itemViews.value.count { it is EpisodeItem })
        // Under its header, the episodes are drawn.
        HomeRun.assertOnScreen(screen.requireView().findViewById(R.id.recycler_view))
        // A row draws its subtitle (program, season, episode, length) inside the row, its image loaded.
        val list = screen.requireView().findViewById<android.view.View>(R.id.recycler_view)
        // findViewById returns the first ImageView with that id in the list, so this waits on the
        // first row's image.
        HomeRun.waitUntil { list.findViewById<android.widget.ImageView>(R.id.image)?.drawable != null }
        HomeRun.assertOnScreen(list.findViewById(R.id.tv_info))
        // requests() is read once for the failure message and once for the check, so a failure
        // prints the whole log.
        assertTrue(requests(), requests().contains("audio/detail/dodo"))
        // Its play button stands above the bottom bar: a tap at its middle plays the playlist.
        assertEquals(AudioPlayerActivity::class.java.name, HomeRun.tapStarts(activity, screen.requireView().findViewById(R.id.btn_play_episode)))
    }

    @Test
    fun theVideoPlaylistInTheVideoTabListsItsEpisodesAndItsButtonPlaysThemAsAPlaylist() {
        val activity = HomeRun.start(PadlockFragment::class.java)
        HomeRun.openTab<HomeVideoFragment>(activity, R.id.bottom_video)
        HomeRun.tabNav(activity).navigate(R.id.playlistVideoFragment, bundleOf("linkMore" to "playlist/vacances"))
        val screen = HomeRun.shown<PlaylistVideoFragment>(activity)
        val model = screen.viewModel
        settle { model.itemViews.value.any { it is EpisodeItem } }
        // Under its header, the title and the episodes are drawn.
        listOf(R.id.tv_title, R.id.recycler_view).forEach { HomeRun.assertOnScreen(screen.requireView().findViewById(it)) }
        // The guest's age (the youngest) sees 3 of its 5 episodes: Robots en Folie and Fusée Filante are for older children.
        assertEquals(3, model.itemViews.value.count { it is EpisodeItem })
        assertTrue(model.reachEnd)
        val first = model.episodes.first()
        // The player content built from the first episode holds the same 3 episodes the list
        // shows, not all 5.
        assertEquals(3, model.getVideoPlayerContent(first)?.episodes?.size)
        // tapStarts is compared with a class name, so it yields the name of the activity the tap
        // started.
        assertEquals(VideoPlayerActivity::class.java.name, HomeRun.tapStarts(activity, screen.requireView().findViewById(R.id.btn_play_episode)))
    }
}
