package com.ldf.gulli.view.presentation.ui.game

import android.app.job.JobScheduler
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.download.GameApi
import app.gamedetails.GameDetailsBottomSheet
import app.injection.AppComponent
import app.result.Result
import app.usecase.GetGameUseCase
import com.ldf.gulli.view.R
import com.ldf.gulli.view.data.download.DownloadJobService
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.common.uistate.UIDownloadState
import com.ldf.solrevex.view.domain.model.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostApp
import stubs.server.StubServer
import java.io.File

/** Job 44 (issue 16): a game from the game sheet is tokenized, downloaded, unzipped and opened from its local files. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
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

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun gameJobs() = RuntimeEnvironment.getApplication().getSystemService(JobScheduler::class.java).allPendingJobs
        .filter { it.extras.getString(DownloadJobService.DOWNLOAD_TYPE_KEY) == "GAME" }

    @Test
    fun aDownloadedGameOpensFromItsUnzippedFiles() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val component = (RuntimeEnvironment.getApplication() as HostApp).generatedComponent() as AppComponent
        val getGame = GetGameUseCase(component.gameApiProvider.get() as GameApi, component.provideProfileSessionManagerProvider.get())
        @Suppress("OPT_IN_USAGE")
        val result = GlobalScope.async(Dispatchers.IO) { getGame.execute("3001") }
        waitUntil { result.isCompleted }
        val game = (result.getCompleted() as Result.Success).data as Game

        val sheet = GameDetailsBottomSheet.create(game)
        sheet.show(main.supportFragmentManager, GameDetailsBottomSheet.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().findViewById<android.view.View>(R.id.btnValidate).performClick()
        waitUntil { gameJobs().isNotEmpty() }
        waitUntil { (RuntimeEnvironment.getApplication() as HostApp).runDueJobs() > 0 }
        waitUntil { sheet.viewModel.uiState.value is UIDownloadState.Completed }
        assertTrue(sheet.viewModel.uiState.value.toString(), sheet.viewModel.uiState.value is UIDownloadState.Completed)

        sheet.requireView().findViewById<android.view.View>(R.id.btnValidate).performClick()
        val gameActivity = Robolectric.buildActivity(GameActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val web = gameActivity.findViewById<WebView>(R.id.webviewGame)
        assertEquals(game.preRoll.trimEnd('/') + "/?mobileredirect=GAME_TO_LOAD", shadowOf(web).lastLoadedUrl)
        val redirect = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(game.preRoll.trimEnd('/') + "/GAME_TO_LOAD")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect))
        val index = File(Uri.parse(shadowOf(web).lastLoadedUrl).path!!)
        assertTrue(shadowOf(web).lastLoadedUrl, index.name == "index.html" && index.readText().contains(game.name))
    }
}
