/*
 * Drives SearchFragment through three inputs and checks its view model and list after each:
 * pirates typed key by key must list results, zzzz must yield SearchNoResultItem and show the
 * no-result text, and pira set in one edit must list results again and drop that text. After each
 * input settle waits until searchText matches and uiState is ListResult2.Success. The no-result
 * text is found by walking the RecyclerView's view tree for a TextView showing the
 * search_no_result string.
 */
package app.search

import android.os.Looper
import androidx.core.os.bundleOf
import app.home.HomeRun
import app.blocks.SearchNoResultItem
import app.result.ListResult2
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.FromScreen
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.search.SearchFragment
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

/** Job 33: text search on the search screen of MainActivity, on the stand-in; the results are drawn, and a word with none shows the no-result text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class SearchJobTest {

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
     * Polls for at most 10 seconds; idleFor moves the looper clock on by 50 ms per turn so delayed
     * tasks run, and the 20 ms sleep lets other threads post back. It returns quietly on timeout.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun textSearchListsTheMatchingProgramAndAnUnmatchedOneShowsTheNoResultView() {
        val activity = HomeRun.start(PadlockFragment::class.java)
        HomeRun.nav(activity).navigate(R.id.searchFragment, bundleOf("fromScreen" to FromScreen.VIDEO))
        val search = HomeRun.shown<SearchFragment>(activity)
        val model = search.viewModel
        // Waits for the first Success before typing, so later waits start from a settled screen.
        settle { model.uiState.value is ListResult2.Success }

        // Typed key by key, as a keyboard does.
        val field = search.requireView().findViewById<android.widget.EditText>(R.id.textInputEditText)
        "pirates".forEach { field.append(it.toString()) }
        // Both conditions are needed: a Success alone could be the one left from before this
        // input.
        settle { model.searchText == "pirates" && model.uiState.value is ListResult2.Success }
        val found = (model.uiState.value as ListResult2.Success).data
        // found.toString() is the failure message; !== compares with the SearchNoResultItem object
        // by identity.
        assertTrue(found.toString(), found.isNotEmpty() && found.first() !== SearchNoResultItem)
        HomeRun.assertOnScreen(search.requireView().findViewById(R.id.contentRecyclerView))

        // Cleared first, so the appended characters make zzzz rather than pirateszzzz.
        field.text.clear()
        "zzzz".forEach { field.append(it.toString()) }
        settle { model.searchText == "zzzz" && model.uiState.value is ListResult2.Success }
        assertEquals(SearchNoResultItem, (model.uiState.value as ListResult2.Success).data.first())
        // The no-result row says so on screen.
        fun views(v: android.view.View): Sequence<android.view.View> = sequence { yield(v); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i))) }
        val list = search.requireView().findViewById<android.view.View>(R.id.contentRecyclerView)
        // A lambda, so each call walks the current views again; it gives null while no row shows
        // that text.
        val text = { views(list).filterIsInstance<android.widget.TextView>().firstOrNull { it.text.toString() == activity.getString(R.string.search_no_result) } }
        HomeRun.waitUntil(3_000) { text() != null }
        HomeRun.assertOnScreen(text() ?: throw AssertionError("no no-result text in the list"))

        // The whole text replaced in one edit by a same-length word, as a paste does: the matching program is listed.
        field.setText("pira")
        settle { model.searchText == "pira" && model.uiState.value is ListResult2.Success }
        val replaced = (model.uiState.value as ListResult2.Success).data
        assertTrue("after replacing \"zzzz\" by \"pira\" the list still holds $replaced", replaced.isNotEmpty() && replaced.first() !== SearchNoResultItem)
        // Waits for the no-result row to leave, then asserts so a timeout fails with a message.
        HomeRun.waitUntil(3_000) { text() == null }
        assertTrue("the no-result text is still on screen after replacing \"zzzz\" by \"pira\"", text() == null)
        HomeRun.assertOnScreen(list)
    }
}
