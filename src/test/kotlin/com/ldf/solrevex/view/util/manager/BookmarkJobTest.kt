package com.ldf.solrevex.view.util.manager

import android.os.Looper
import android.view.View
import androidx.work.WorkManager
import app.di3.DatabaseModule
import app.episode.DetailsVideoFragmentArgs
import app.home.HomeRun
import app.injection.AppComponent
import app.mapper.AccountMapper
import app.mapper.UserMapper
import app.profile3.ProfileSessionManager
import app.remote.UserApi
import app.repository.UserRepositoryImpl
import app.usecase.LoginUseCase
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.BookmarkState
import com.ldf.gulli.view.presentation.ui.details.video.details.DetailsVideoFragment
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import start.HostApp
import stubs.server.StubServer
import java.net.URL

/** Job 39: a logged-in user taps the heart of a program; the bookmark is stored at once and the upload worker sends it, and its removal on the next tap, to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class BookmarkJobTest {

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

    /** The host runs the upload work that WorkManager scheduled (as JobScheduler does once the network is up) until [method] reaches the stand-in. */
    private fun runUploadWorker(app: HostApp, method: String) {
        val sent = Regex("\"method\":\"$method\",\"path\":\"[^\"]*/bookmark/1001\"")
        settle { app.runDueJobs() > 0 }
        settle { sent.containsMatchIn(requests()) }
        assertTrue(requests(), sent.containsMatchIn(requests()))
    }

    @Test
    fun aBookmarkIsStoredAtOnceThenUploadedAndItsRemovalToo() {
        val app = RuntimeEnvironment.getApplication() as HostApp
        // The parent has chosen the first profile; its bookmarks are refreshed from the server first.
        val (activity, _) = HomeRun.startWithFirstProfile(server!!.baseUrl()) { _, _ -> }
        settle { requests().contains("/bookmarks") }
        val manager = (app.generatedComponent() as AppComponent).provideBookmarkLocalSourceProvider.get()
        HomeRun.nav(activity).navigate(R.id.detailsVideoFragment, DetailsVideoFragmentArgs(programId = "1001").toBundle())
        val details = HomeRun.shown<DetailsVideoFragment>(activity)
        settle { details.viewModel.currentProgram.value != null }
        val program = details.viewModel.currentProgram.value!!
        val heart = details.requireView().findViewById<View>(R.id.btnLike)

        // The first tap on the heart bookmarks the program.
        heart.performClick()
        settle { manager.isBookmarked(program) }
        assertEquals(BookmarkState.TO_ADD, manager.currentProfileBookmarks.value.single().state)
        // The change is handed to the upload worker at once.
        fun queued() = WorkManager.getInstance(app).getWorkInfosByTag(BookmarkManager.BookmarkUploadWorker.WORKER_TAG).get()
        settle { queued().isNotEmpty() }
        assertTrue(queued().isNotEmpty())
        runUploadWorker(app, "POST")
        settle { manager.currentProfileBookmarks.value.singleOrNull()?.state == BookmarkState.UP_TO_DATE }
        assertEquals(BookmarkState.UP_TO_DATE, manager.currentProfileBookmarks.value.single().state)

        // The second removes it.
        heart.performClick()
        settle { !manager.isBookmarked(program) }
        runUploadWorker(app, "DELETE")
        settle { manager.currentProfileBookmarks.value.isEmpty() }
        assertTrue(manager.currentProfileBookmarks.value.toString(), manager.currentProfileBookmarks.value.isEmpty())
    }
}
