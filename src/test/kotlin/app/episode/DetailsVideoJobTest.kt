package app.episode

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.blocks.EpisodeItem
import app.theme.InitById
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

/** Job 34 (issue 15): a video program's details through DetailsVideoViewModel as Hilt builds it for MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class DetailsVideoJobTest {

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

    @Test
    fun aGuestSeesTheFreeSeasonItsEpisodesAndSimilarProgramsAndCanPlay() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[DetailsVideoViewModel::class.java]
        model.onEvent(InitById("1001"))
        settle { model.itemViews.value.any { it is EpisodeItem } }

        val details = model.currentProgramDetails!!
        assertEquals("Les Petits Pirates", details.motherProgram.name)
        // Season 2 is SVOD: a free user is offered season 1 only.
        assertEquals(listOf("1"), model.getAvailableSeasons().map { it.season })
        assertEquals(4, model.itemViews.value.count { it is EpisodeItem })
        assertTrue(details.hasSimilarPrograms())
        val play = model.getPlayerContent(details.episodes.first())
        assertEquals("1001-1-1", play?.launchEpisode?.mediaId)
    }
}
