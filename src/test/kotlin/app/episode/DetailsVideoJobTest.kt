/*
 * Covers the video program details screen against a StubServer shared by the class. The first test
 * takes DetailsVideoViewModel from MainActivity's ViewModelProvider, sends an InitById event and
 * polls until episode rows appear. It then checks seasons, similar programs and player content.
 * The other two tests run at 360x640 dp with native graphics, so view positions come from a real
 * layout. They measure the season tabs, the similar cards and the youngest guest's rows.
 */
package app.episode

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.blocks.EpisodeItem
import app.blocks.RecyclerBlockItem
import app.home.HomeRun
import app.theme.InitById
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.details.video.details.DetailsVideoFragment
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.HostApp
import stubs.server.StubServer

/** Job 34: a video program's details through DetailsVideoViewModel as Hilt builds it for MainActivity, and its screen inside the video tab. */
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

    /**
     * Idles the main looper and sleeps 20 ms per pass for up to 10 seconds. Unlike the
     * clock-advancing waits, idle() runs only the tasks already due.
     */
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
        // Asking the provider for the activity's view model returns the instance scoped to
        // MainActivity, which is the one the screen would use.
        val model = ViewModelProvider(activity)[DetailsVideoViewModel::class.java]
        // InitById starts loading program 1001, and nothing can be read until the wait below sees
        // an EpisodeItem.
        model.onEvent(InitById("1001"))
        settle { model.itemViews.value.any { it is EpisodeItem } }

        val details = model.currentProgramDetails!!
        assertEquals("Les Petits Pirates", details.motherProgram.name)
        // Season 2 is SVOD: a free user is offered season 1 only.
        assertEquals(listOf("1"), model.getAvailableSeasons().map { it.season })
        assertEquals(4, model.itemViews.value.count { it is EpisodeItem })
        assertTrue(details.hasSimilarPrograms())
        val play = model.getPlayerContent(details.episodes.first())
        // play is nullable, so a missing player content fails here as a null id rather than as an
        // exception.
        assertEquals("1001-1-1", play?.launchEpisode?.mediaId)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inTheVideoTabTheEpisodesFillTheScreenUnderTheSeasonTabsTheSimilarCardsShowWholeAndLecturePlays() {
        // Léa (8 and over: episode rows, season tabs and similar programs) opens "Safari Savane" in her video tab.
        val (activity, _) = HomeRun.startWithFirstProfile(server!!.baseUrl()) { _, _ -> }
        HomeRun.tabNav(activity).navigate(R.id.detailsVideoFragment, bundleOf("programId" to "1003"))
        val screen = HomeRun.shown<DetailsVideoFragment>(activity)
        HomeRun.waitUntil { screen.viewModel.itemViews.value.any { it is RecyclerBlockItem } }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The tabs' bottom edge must not pass the list's top, so the tabs sit above the list
        // without covering it.
        assertTrue("season tabs under the list's top ${list.top}", screen.requireView().findViewById<View>(R.id.tabSeasons).bottom <= list.top)
        // Scrolled to its end, a card of "Dans le même genre" is whole in sight.
        fun card() = (0 until list.childCount).map(list::getChildAt).filterIsInstance<ViewGroup>().mapNotNull { it.getChildAt(0) as? RecyclerView }.lastOrNull()?.getChildAt(0)
        // Each pass scrolls to the last adapter item until card() finds a child. card() takes the
        // last child RecyclerView nested in the list's rows and returns its first card.
        HomeRun.waitUntil(5_000) { list.scrollToPosition(list.adapter!!.itemCount - 1); card() != null }
        val seen = Rect().also { card()!!.getGlobalVisibleRect(it) }
        // A card cut by the screen edge has a visible rect shorter than itself; for example, a 200
        // px card with only 150 px in sight fails.
        assertEquals("card of ${card()!!.height} px, seen $seen", card()!!.height, seen.height())
        // Tapping the play button must start VideoPlayerActivity, whose class name tapStarts
        // returns.
        assertEquals(VideoPlayerActivity::class.java.name, HomeRun.tapStarts(activity, screen.requireView().findViewById(R.id.btnPlayEpisode)))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun forTheYoungestGuestTheSeasonTabsAreHiddenAndARowDrawsItsInfoInsideIt() {
        // The guest's age (3-5) in the video tab: rows of EpisodeXlItem, no season tabs.
        val activity = HomeRun.start(PadlockFragment::class.java)
        // Opening the video tab first selects the tab whose graph tabNav then navigates in.
        HomeRun.openTab<HomeVideoFragment>(activity, R.id.bottom_video)
        HomeRun.tabNav(activity).navigate(R.id.detailsVideoFragment, bundleOf("programId" to "1003"))
        val view = HomeRun.shown<DetailsVideoFragment>(activity).requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Waiting for the first row's image drawable means the rows are bound and laid out before
        // their views are measured.
        HomeRun.waitUntil { list.findViewById<ImageView>(R.id.image)?.drawable != null }
        // isShown is false if the view or any ancestor is not visible, so the check passes whether
        // the tabs or a parent are hidden.
        assertFalse("season tabs shown", view.findViewById<View>(R.id.tabSeasons).isShown)
        val row = list.getChildAt(0)
        // Both the info text and the remaining days must be shown, have height and end inside the
        // first row; for example, a text ending at 130 px in a 120 px row fails.
        listOf(R.id.tv_info, R.id.tv_remaining_days).map { row.findViewById<View>(it) }.forEach {
            assertTrue("${it.top}-${it.bottom} in a row of ${row.height}", it.isShown && it.height > 0 && it.bottom <= row.height)
        }
    }
}
