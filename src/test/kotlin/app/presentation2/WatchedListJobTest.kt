/*
 * Checks that the watched list shows what the StubServer holds for a profile: while the first
 * profile is started, the test posts two timer records through HomeRun.send, then navigates to the
 * watched list and compares the media ids of its EpisodeItems with the two it posted.
 */
package app.presentation2

import app.blocks.EpisodeItem
import app.home.HomeRun
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.presentation.ui.watchedlist.WatchedListFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.HostApp
import stubs.server.StubServer

/** Job 32: "continue watching", the profile's watched list as the server keeps it, shown by WatchedListFragment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class WatchedListJobTest {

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

    @Test
    fun theWatchedListShowsWhatTheServerHoldsForTheProfile() {
        val base = server!!.baseUrl().trimEnd('/')
        // The block receives the ticket and profile id and runs before the navigation below; date
        // is in epoch seconds.
        val (activity, _) = HomeRun.startWithFirstProfile(base + "/") { ticket, profileId ->
            // Two episodes watched on another device: the usage sync (job 43) reports them like this.
            for (media in listOf("1002-1-1", "1001-1-2")) HomeRun.send("POST", "$base/v1/profiles/$ticket/profile/$profileId/timer",
                """{"last_media_id":"$media","position":30,"video_usage":60,"date":${System.currentTimeMillis() / 1000}}""")
        }
        // The arguments go through the generated WatchedListFragmentArgs bundle, asking for VIDEO
        // content.
        HomeRun.nav(activity).navigate(R.id.watchedListFragment, WatchedListFragmentArgs(ContentType.VIDEO, "Reprendre").toBundle())
        val list = HomeRun.shown<WatchedListFragment>(activity)
        // A local function, so each waitUntil pass reads the view model afresh.
        fun shown() = list.viewModel.itemViews.value.filterIsInstance<EpisodeItem>().map { it.episode.mediaId }
        HomeRun.waitUntil { shown().isNotEmpty() }
        // Compared as sets: the order the server returns them in is not checked.
        assertEquals(setOf("1001-1-2", "1002-1-1"), shown().toSet())
    }
}
