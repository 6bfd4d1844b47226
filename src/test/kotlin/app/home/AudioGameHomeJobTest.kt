/*
 * Runs MainActivity under Robolectric on a 360x640dp screen against a StubServer, opening the
 * audio and game tabs from the home's bottom bar and checking what they load, show and open. The
 * companion starts one server for the whole class and puts its base URL in the "solrevex.api.url"
 * system property before any test builds the activity. Each test calls HomeRun.start, then
 * HomeRun.openTab, which first passes the age selector if the home is not current. It then waits
 * on the tab's view model through loaded. The audio test taps an episode card and expects
 * AudioPlayerActivity to start. The game test sends a game click and expects
 * GameDetailsBottomSheet among the added fragments.
 */
package app.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.blocks.GamePairItem
import app.blocks.GameXlItem
import app.blocks.RecyclerBlockItem
import app.gamedetails.GameDetailsBottomSheet
import app.home.HomeRun.all
import app.home.HomeRun.openTab
import app.home.HomeRun.start
import app.home.HomeRun.waitUntil
import app.home2.HomeContent
import app.result.ListResult2
import app.ui.viewholder.ClickOnGame
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment
import com.ldf.gulli.view.presentation.ui.home.game.HomeGameFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity
import com.ldf.solrevex.view.domain.model.Episode
import kotlinx.coroutines.flow.StateFlow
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

/** Jobs 27 and 28: the audio and game tabs, opened from the bottom bar of MainActivity's home, on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "w360dp-h640dp")
class AudioGameHomeJobTest {

    companion object {
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The property is set in @BeforeClass, so it is in place before any test in this class
            // starts MainActivity.
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
            // Clearing it keeps this server's URL from lingering for test classes run later in the
            // same JVM.
            System.clearProperty("solrevex.api.url")
        }
    }

    /**
     * HomeRun.waitUntil returns quietly after its 10 s default, so the cast-or-throw here is the
     * real check. On failure the AssertionError carries the state's toString, showing the loading
     * or error value reached.
     */
    private fun loaded(state: StateFlow<ListResult2<HomeContent>>): HomeContent {
        waitUntil { state.value is ListResult2.Success }
        return (state.value as? ListResult2.Success<HomeContent>)?.data ?: throw AssertionError(state.value.toString())
    }

    @Test
    fun theAudioHomeShowsItsBlocksAndAnEpisodeClickPlaysInTheAudioPlayer() {
        val activity = start(PadlockFragment::class.java)
        val home = openTab<HomeAudioFragment>(activity, R.id.bottom_audio)
        val content = loaded(home.viewModel.uiState)
        // Takes the first Episode across all RecyclerBlockItem blocks, in list order. first()
        // throws if no block holds one, which fails the test.
        val episode = content.itemViews.filterIsInstance<RecyclerBlockItem>().flatMap { it.block.items }.filterIsInstance<Episode>().first()
        assertTrue(content.slideshow.isNotEmpty())
        listOf(R.id.recycler_view, R.id.slideshow).forEach { HomeRun.assertOnScreen(home.requireView().findViewById(it)) }
        // The search button shows its magnifier (it was a plain square).
        assertTrue(home.requireView().findViewById<android.widget.ImageView>(R.id.btn_search).drawable != null)
        // The rows draw down to the bottom bar (not above a blank band the height of the bar's overlays).
        val rows = Rect().also { home.requireView().findViewById<View>(R.id.recycler_view).getGlobalVisibleRect(it) }
        val bar = Rect().also { activity.findViewById<View>(R.id.bottom_audio).getGlobalVisibleRect(it) }
        // Both rects are in global coordinates. With the bar's top at 584, rows ending at 600
        // pass, and rows ending at 520 fail.
        assertTrue("rows end at ${rows.bottom}, the bar starts at ${bar.top}", rows.bottom >= bar.top)
        // A person scrolls to the block's card of that episode and taps it.
        val list = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The index in itemViews is used as the adapter position of the block row that holds the
        // episode.
        list.scrollToPosition(content.itemViews.indexOfFirst { it is RecyclerBlockItem && episode in it.block.items })
        // Searches every added fragment's view in drawing order for a shown tvTitle reading the
        // episode's title. It runs again on each poll, because rows bind only after the scroll.
        fun card() = HomeRun.all(activity).asSequence().mapNotNull { it.view }.flatMap { HomeRun.texts(it) }
            .firstOrNull { it.id == R.id.tvTitle && it.text.toString() == episode.title && it.isShown }
        waitUntil { card() != null }
        // Walks up from the title to the first ancestor with a click listener, the card, and
        // clicks it. first() throws if no ancestor has one.
        generateSequence<View>(card()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // peekNextStartedActivity leaves the intent in place, and nextStartedActivity then takes
        // it for the class-name check.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AudioPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun theGameHomeShowsItsGamesAndAGameClickOpensItsDetailsSheet() {
        val activity = start(PadlockFragment::class.java)
        val home = openTab<HomeGameFragment>(activity, R.id.bottom_game)
        // Rows of two games, or one large game a row for the youngest age view.
        val games = loaded(home.viewModel.uiState).itemViews.mapNotNull { (it as? GamePairItem)?.game1 ?: (it as? GameXlItem)?.game }
        assertTrue(games.isNotEmpty())
        listOf(R.id.recycler_view, R.id.slideshow).forEach { HomeRun.assertOnScreen(home.requireView().findViewById(it)) }
        // The search button shows its magnifier (it was a plain square).
        assertTrue(home.requireView().findViewById<android.widget.ImageView>(R.id.btn_search).drawable != null)
        // The click event goes straight to the fragment's block handler instead of a tap on a
        // card.
        home.handleBlockEvent(ClickOnGame(games.first()))
        waitUntil { all(activity).any { it is GameDetailsBottomSheet } }
        // The message lists all added fragments, nested child managers included, if the sheet
        // never appeared.
        assertTrue(all(activity).toString(), all(activity).any { it is GameDetailsBottomSheet })
    }
}
