/*
 * Drives the program-list screen end to end against a stub HTTP server whose base URL is published
 * in the `solrevex.api.url` system property before any activity is built. The single test starts
 * the home with the first profile and bookmarks program 2001 for it. It then goes from the audio
 * home's playlists link into one playlist, and finally opens ProgramListFragment directly by
 * content type and tag. Each list is read from its view model's uiState once that reaches
 * ListResult2.Success, and the stub's request log confirms the paging query that onLoadMore sends.
 */
package programlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.home.HomeRun
import com.ldf.gulli.view.presentation.ui.details.audio.playlist.PlaylistAudioFragment
import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment
import app.result.ListResult2
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.presentation.ui.programlist.ProgramListFragment
import com.ldf.solrevex.view.domain.model.Program
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.HostApp
import stubs.server.StubServer
import java.net.URL

/** Job 31: a program list by tag, paged from the server, the audio playlists list, and the local bookmark and download lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ProgramListJobTest {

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
            // Null-safe so the class still tears down when startServer failed, and the property is
            // cleared so later test classes do not reach a stopped server.
            server?.stop()
            System.clearProperty("solrevex.api.url")
        }
    }

    @Test
    fun aTagListPagesFromTheServerAndTheBookmarkListIsTheProfilesOwn() {
        // Trimmed so every "$base/..." below has exactly one slash; the start call adds it back.
        val base = server!!.baseUrl().trimEnd('/')
        // The lambda gets the session ticket and profile id and bookmarks 2001 for that profile,
        // which is why the bookmark list below must hold only "2001".
        val (activity, _) = HomeRun.startWithFirstProfile("$base/") { ticket, profileId ->
            HomeRun.send("POST", "$base/v1/profiles/$ticket/profile/$profileId/bookmark/2001")
        }
        // Waits for a resumed list with this tag, then takes the last ProgramListFragment found,
        // since earlier lists may still be held below it.
        fun open(type: ContentType, tag: String): ProgramListFragment {
            HomeRun.nav(activity).navigate(R.id.programListFragment, ProgramListFragmentArgs(type, tag, "Liste").toBundle())
            HomeRun.waitUntil { HomeRun.all(activity).any { it is ProgramListFragment && it.isResumed && it.args.value.tag == tag } }
            return HomeRun.all(activity).filterIsInstance<ProgramListFragment>().last()
        }
        // Any state other than Success after the wait, such as a loading or error state, fails
        // with that state's text so the cause shows in the report.
        fun ids(list: ProgramListFragment): List<String> {
            HomeRun.waitUntil { list.viewModel.uiState.value is ListResult2.Success }
            val state = list.viewModel.uiState.value
            return (state as? ListResult2.Success)?.data?.map { (it.content as Program).id } ?: throw AssertionError(state.toString())
        }

        // Léa's audio home: "Voir plus" of "Nos playlists" lists the playlists; "On danse !" opens its playlist.
        val home = HomeRun.openTab<HomeAudioFragment>(activity, R.id.bottom_audio)
        // Depth-first search for a shown TextView with exactly this text; the first match in child
        // order wins, and null means none.
        fun text(v: View?, t: String): View? = when {
            v is TextView && v.text.toString() == t && v.isShown -> v
            v is ViewGroup -> v.children.firstNotNullOfOrNull { text(it, t) }
            else -> null
        }
        // The "see more" button is looked up in the header text's parent, so it must be a sibling
        // of that title in the same row.
        HomeRun.waitUntil { text(home.view, "Nos playlists") != null }
        (text(home.view, "Nos playlists")!!.parent as View).findViewById<View>(R.id.btnSeeMore).performClick()
        val playlists = HomeRun.shown<ProgramListFragment>(activity)
        HomeRun.waitUntil { text(playlists.view, "On danse !") != null }
        // Walks up from the title to the first ancestor with a click listener, because the row
        // rather than the TextView takes the click; first() throws when no ancestor has one.
        generateSequence(text(playlists.view, "On danse !")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        HomeRun.shown<PlaylistAudioFragment>(activity)
        // Pops back to the main home but keeps it, so open() below always navigates from the same
        // place.
        HomeRun.nav(activity).popBackStack(R.id.mainHomeFragment, false)

        val tagList = open(ContentType.VIDEO, "aventure")
        val firstPage = ids(tagList)
        assertTrue(firstPage.toString(), "1003" in firstPage)
        // The end of the list asks for the next page, from the offset of what is shown; nothing more comes.
        tagList.onLoadMore()
        // A condition that is never true just lets two seconds pass, so a next page has time to
        // arrive.
        HomeRun.waitUntil(2_000) { false }
        assertEquals(firstPage, ids(tagList))
        val requests = URL("$base/_stub/requests").readText()
        // The offset is the size of what is shown: with 10 items on the first page the query must
        // read offset=10&limit=10.
        assertTrue(requests, requests.contains("\"path\":\"/v1/video/list/aventure\",\"query\":\"offset=${firstPage.size}&limit=10"))

        // These tags select local lists rather than server ones: bookmarks hold the 2001 posted
        // above, and downloads are empty because nothing was downloaded.
        assertEquals(listOf("2001"), ids(open(ContentType.AUDIO, "LINK_MORE_AUDIO_BOOKMARK")))
        assertEquals(emptyList<String>(), ids(open(ContentType.VIDEO, "LINK_MORE_VIDEO_DOWNLOAD")))
    }
}
