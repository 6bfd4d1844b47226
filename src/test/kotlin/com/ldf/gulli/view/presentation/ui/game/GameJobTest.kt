package com.ldf.gulli.view.presentation.ui.game

import android.app.job.JobScheduler
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.gamedetails.GameDetailsBottomSheet
import app.home.HomeRun
import app.home.HomeRun.waitUntil
import com.ldf.gulli.view.R
import com.ldf.gulli.view.data.download.DownloadJobService
import com.ldf.gulli.view.presentation.ui.common.uistate.UIDownloadState
import com.ldf.gulli.view.presentation.ui.home.game.HomeGameFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import java.io.File

/** Job 44: a game tapped on the game tab is downloaded from its sheet, unzipped and played from its local files. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "w360dp-h640dp")
class GameJobTest {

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

    private fun firstTappable(v: View): View? =
        if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstTappable(g.getChildAt(it)) } }

    @Test
    fun aGameTappedOnTheGameTabDownloadsThenPlaysFromItsUnzippedFiles() {
        val activity = HomeRun.start(PadlockFragment::class.java)
        val home = HomeRun.openTab<HomeGameFragment>(activity, R.id.bottom_game)
        val list = home.requireView().findViewById<View>(R.id.recycler_view)
        HomeRun.assertOnScreen(list)
        firstTappable(list)!!.performClick()
        val sheet = HomeRun.shown<GameDetailsBottomSheet>(activity)
        // Download: the sheet schedules DownloadJobService, which the host runs when due.
        sheet.requireView().findViewById<View>(R.id.btnValidate).performClick()
        waitUntil(30_000) { sheet.viewModel.uiState.value is UIDownloadState.Completed }
        assertTrue(sheet.viewModel.uiState.value.toString(), sheet.viewModel.uiState.value is UIDownloadState.Completed)

        // Play: the host shows the GameActivity the sheet starts.
        sheet.requireView().findViewById<View>(R.id.btnValidate).performClick()
        val game = Robolectric.buildActivity(GameActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val web = game.findViewById<WebView>(R.id.webviewGame)
        // The close button over the game shows its cross (it was a plain square).
        assertTrue(game.findViewById<android.widget.ImageView>(R.id.btnClose).drawable != null)
        val preRoll = sheet.game.preRoll.trimEnd('/')
        assertEquals("$preRoll/?mobileredirect=GAME_TO_LOAD", shadowOf(web).lastLoadedUrl)
        // Robolectric's WebView runs no page: the pre-roll page's move to GAME_TO_LOAD is handed to the client as the system would.
        val redirect = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("$preRoll/GAME_TO_LOAD")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect))
        val index = File(Uri.parse(shadowOf(web).lastLoadedUrl).path!!)
        assertTrue(shadowOf(web).lastLoadedUrl, index.name == "index.html" && index.readText().contains(sheet.game.name))
    }

    @Test
    fun anotherGamesDownloadFinishingLeavesThisGamesSheetDownloading() {
        val activity = HomeRun.start(PadlockFragment::class.java)
        val list = HomeRun.openTab<HomeGameFragment>(activity, R.id.bottom_game).requireView().findViewById<ViewGroup>(R.id.recycler_view)
        HomeRun.assertOnScreen(list)
        val jobs = activity.getSystemService(JobScheduler::class.java)
        fun downloads() = jobs.allPendingJobs.count { it.service.className == DownloadJobService::class.java.name }
        // The download jobs are left pending until both games are asked for, so the second sheet listens before the first game finishes.
        firstTappable(list)!!.performClick()
        val first = HomeRun.shown<GameDetailsBottomSheet>(activity)
        first.requireView().findViewById<View>(R.id.btnValidate).performClick()
        waitUntil(runJobs = false) { downloads() == 1 }
        first.requireDialog().cancel()
        firstTappable(list.getChildAt(1))!!.performClick()
        waitUntil(runJobs = false) { HomeRun.all(activity).any { it is GameDetailsBottomSheet && it !== first && it.isResumed } }
        val sheet = HomeRun.all(activity).filterIsInstance<GameDetailsBottomSheet>().single { it !== first }
        assertNotEquals(first.game.mediaId, sheet.game.mediaId)
        sheet.requireView().findViewById<View>(R.id.btnValidate).performClick()
        waitUntil(runJobs = false) { downloads() == 2 }

        // One download runs at a time: when the first game's ends, this sheet goes on waiting for its own game.
        waitUntil(30_000) { sheet.downloadManager.isDownloaded(first.game) }
        val shown = (sheet.viewModel.uiState.value as? UIDownloadState.Completed)?.game
        waitUntil(30_000) { sheet.downloadManager.isDownloaded(sheet.game) }
        assertTrue("${sheet.game.name}'s sheet completed with ${shown?.name}", shown == null || shown.mediaId == sheet.game.mediaId)
        assertEquals(sheet.game.mediaId, (sheet.viewModel.uiState.value as? UIDownloadState.Completed)?.game?.mediaId)
    }
}
