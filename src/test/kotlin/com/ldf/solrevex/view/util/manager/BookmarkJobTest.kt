package com.ldf.solrevex.view.util.manager

import start.StoredLogin
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import app.di3.DatabaseModule
import app.episode.DetailsVideoViewModel
import app.injection.AppComponent
import app.mapper.AccountMapper
import app.mapper.UserMapper
import app.profile3.ProfileSessionManager
import app.remote.UserApi
import app.repository.UserRepositoryImpl
import app.theme.InitById
import app.usecase.LoginUseCase
import com.ldf.gulli.view.domain.enums.BookmarkState
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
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
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import start.HostApp
import stubs.server.StubServer
import java.net.URL

/** Job 39 (issue 15): a logged-in user bookmarks a program; it is stored at once and the upload worker sends it, and its removal, to the server. */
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
        StoredLogin.parent(server!!.baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val component = app.generatedComponent() as AppComponent
        val session = component.provideProfileSessionManagerProvider.get()
        settle { session.isLoggedIn }
        // The app's own bookmark refresh for the chosen profile lands first, so it can't overwrite the new row.
        settle { requests().contains("/bookmarks") }
        shadowOf(Looper.getMainLooper()).idle()
        val manager = component.provideBookmarkLocalSourceProvider.get()
        val profileId = session.user.value!!.profiles.first().id
        manager.setUserAndProfile(profileId, session.ticket!!)

        val details = ViewModelProvider(activity)[DetailsVideoViewModel::class.java]
        details.onEvent(InitById("1001"))
        settle { details.currentProgram.value != null }
        val program = details.currentProgram.value!!

        manager.addBookmark(program, ContentType.VIDEO)
        settle { manager.isBookmarked(program) }
        assertEquals(BookmarkState.TO_ADD, manager.currentProfileBookmarks.value.single().state)
        // The change is handed to the upload worker at once.
        fun queued() = WorkManager.getInstance(app).getWorkInfosByTag(BookmarkManager.BookmarkUploadWorker.WORKER_TAG).get()
        settle { queued().isNotEmpty() }
        assertTrue(queued().isNotEmpty())
        runUploadWorker(app, "POST")
        settle { manager.currentProfileBookmarks.value.singleOrNull()?.state == BookmarkState.UP_TO_DATE }
        assertEquals(BookmarkState.UP_TO_DATE, manager.currentProfileBookmarks.value.single().state)

        manager.removeBookmark(program, ContentType.VIDEO)
        settle { !manager.isBookmarked(program) }
        runUploadWorker(app, "DELETE")
        settle { manager.currentProfileBookmarks.value.isEmpty() }
        assertTrue(manager.currentProfileBookmarks.value.toString(), manager.currentProfileBookmarks.value.isEmpty())
    }
}
