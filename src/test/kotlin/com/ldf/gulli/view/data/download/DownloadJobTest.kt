/*
 * Drives the download flow against a local StubServer. The companion starts one server for the
 * whole class and points the solrevex.api.url property at it. loginAsPremiumUser makes the account
 * premium and stores it. downloadFirstEpisode fakes Wi-Fi, waits for the premium session, asks the
 * details view model to download, runs the queued job and waits for the file. The two premium
 * tests then delete either through the manager or through the downloaded-program view model, and
 * the free-account test checks that no DownloadJobService job is queued. settle polls the main
 * looper because the work finishes asynchronously.
 */
package com.ldf.gulli.view.data.download

import android.app.job.JobScheduler
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di3.DatabaseModule
import app.download.dialog.DownloadedProgramViewModel
import app.episode.DetailsVideoViewModel
import app.home.HomeRun
import app.injection.AppComponent
import app.mapper.AccountMapper
import app.mapper.UserMapper
import app.remote.UserApi
import app.repository.UserRepositoryImpl
import app.sheets.LockedFeatureBottomSheet
import app.theme.DeleteProgram
import app.theme.InitById
import app.usecase.LoginUseCase
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.DownloadType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.details.audio.details.DetailsAudioFragment
import com.ldf.solrevex.view.data.remote.bundle.LoginBundle
import com.ldf.solrevex.view.data.remote.bundle.SubscribeBundle
import com.ldf.solrevex.view.domain.model.Episode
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import start.HostApp
import stubs.server.StubServer
import java.io.File

/** Jobs 45 and 46: a premium user downloads an episode through DownloadJobService, then plays and deletes it offline; a free account is offered the subscription instead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class DownloadJobTest {

    companion object {
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server pick a free port, and the property makes code that reads
            // solrevex.api.url talk to this server.
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
            // Clearing the property keeps later test classes from reaching a stopped server.
            System.clearProperty("solrevex.api.url")
        }
    }

    /**
     * Polls until the condition holds or 15 seconds pass; it returns silently on timeout, so the
     * failure shows up in the next assertion or !! instead.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !until()) {
            // Advancing the paused main looper by 50 ms runs posted and delayed messages that are
            // due, and the short real sleep lets background threads move on.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The server makes the account premium on a receipt; the app stores the user it answers at login. */
    private fun loginAsPremiumUser() {
        // The database is built directly from DatabaseModule for the use case and closed once the
        // login is done.
        val database = DatabaseModule.provideUserDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            val api = Retrofit.Builder().baseUrl(server!!.baseUrl())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
                .create(UserApi::class.java)
            // !! fails the test at once if login returns no ticket; the ticket then authorises the
            // subscribe call.
            val ticket = api.login(LoginBundle("parent@example.com", "Parent#2024")).ticket!!
            api.subscribe(ticket, SubscribeBundle("google", "receipt-download-test"))
            LoginUseCase(UserRepositoryImpl(api, UserMapper(AccountMapper()), AccountMapper(), database))
                .execute("parent@example.com", "Parent#2024")
        }
        database.close()
    }

    /** Clicks download on the details screen's first episode; the host runs the scheduled job in DownloadJobService. */
    private fun downloadFirstEpisode(activity: MainActivity): Pair<Episode, DownloadManager2> {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The download path looks at the network type, so the active network is given Wi-Fi
        // capabilities first; on cellular the scheduler refuses, as DownloadRequestSchedulerTest
        // shows.
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)

        val session = ((app as HostApp).generatedComponent() as AppComponent).provideProfileSessionManagerProvider.get()
        // Waits for the session to report premium before any download is attempted.
        settle { session.isPremium }
        val details = ViewModelProvider(activity)[DetailsVideoViewModel::class.java]
        // Loads the program with id 1001; its details arrive asynchronously, which is why the next
        // line waits.
        details.onEvent(InitById("1001"))
        settle { details.currentProgramDetails != null }
        // A premium user is offered the SVOD season too.
        assertEquals(listOf("1", "2"), details.getAvailableSeasons().map { it.season })
        val episode = details.currentProgramDetails!!.episodes.first()
        details.clickOnDownload(episode, false, details.currentProgram.value)
        val jobs = app.getSystemService(JobScheduler::class.java)
        settle { jobs.allPendingJobs.isNotEmpty() }
        // single() also fails if more than one job was queued, so this pins both the count and the
        // service class.
        assertEquals(DownloadJobService::class.java.name, jobs.allPendingJobs.single().service.className)
        // The host app runs the queued job itself here, and the test expects exactly one run.
        assertEquals(1, (app as HostApp).runDueJobs())
        // The cast to DownloadManager2 is needed for getDownloadState.
        val manager = (app.generatedComponent() as AppComponent).downloadManager.get() as DownloadManager2
        settle { runBlocking { manager.getDownloadState(episode) } == DownloadState.DOWNLOADED }
        assertEquals(DownloadState.DOWNLOADED, runBlocking { manager.getDownloadState(episode) })
        // A non-empty file at the resolved path shows that data was written, not just that the
        // state was set.
        assertTrue(File(DownloadManager2.getCompleteDownloadPath(episode.localPath)).length() > 0)
        // The episode and manager are returned so each test can delete and check the same
        // download.
        return episode to manager
    }

    @Test
    fun aPremiumUsersEpisodeIsDownloadedAndStoredThenDeleted() {
        loginAsPremiumUser()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (episode, manager) = downloadFirstEpisode(activity)

        runBlocking { manager.deleteEpisode(episode) }
        // Deletion can finish asynchronously, so the state is polled before the file is checked.
        settle { runBlocking { manager.getDownloadState(episode) } != DownloadState.DOWNLOADED }
        assertTrue(runBlocking { manager.getDownloadState(episode) } != DownloadState.DOWNLOADED)
        assertTrue(!File(DownloadManager2.getCompleteDownloadPath(episode.localPath)).exists())
    }

    @Test
    fun theDownloadedProgramListsItsEpisodePlaysItOfflineAndIsDeleted() {
        loginAsPremiumUser()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (episode, manager) = downloadFirstEpisode(activity)

        val model = ViewModelProvider(activity)[DownloadedProgramViewModel::class.java]
        // The program carries the same id as the downloaded episode's program, 1001, with the
        // video download type.
        val program = DownloadedProgram("Les Petits Pirates", "", "", "1001", DownloadType.VIDEO, "")
        model.init(program)
        settle { model.episodes.isNotEmpty() }
        assertEquals(listOf(episode.mediaId), model.episodes.map { it.mediaId })
        val play = model.getVideoPlayerContent(model.episodes.first())
        // fromDownload marks the player content as read from local storage.
        assertTrue(play.fromDownload)

        // Deleting the whole program through the view model must also clear the episode's
        // downloaded state in the manager.
        model.onEvent(DeleteProgram(program))
        settle { runBlocking { manager.getDownloadState(episode) } != DownloadState.DOWNLOADED }
        assertTrue(runBlocking { manager.getDownloadState(episode) } != DownloadState.DOWNLOADED)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aFreeAccountsDownloadTapOffersTheSubscriptionAndDownloadsNothing() {
        // HomeRun starts on a free account's first profile; the callback is unused.
        val (activity, _) = HomeRun.startWithFirstProfile(server!!.baseUrl()) { _, _ -> }
        HomeRun.nav(activity).navigate(R.id.detailsAudioFragment, bundleOf("programId" to "2003"))
        val list = HomeRun.shown<DetailsAudioFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The episode rows appear only after the details load, so the test waits until a download
        // button is shown.
        HomeRun.waitUntil { list.findViewById<View>(R.id.btnDownload)?.isShown == true }
        val download = list.findViewById<View>(R.id.btnDownload)
        HomeRun.assertOnScreen(download)
        download.performClick()
        // The paywall, and no download job: the billing stand-in answers unpaid.
        HomeRun.shown<LockedFeatureBottomSheet>(activity)
        // A fixed wait plus a looper idle gives any job scheduling that follows the click time to
        // happen, so an empty result means none was queued.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        val jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler::class.java).allPendingJobs
        // The pending job list is passed as the assertion message, so a failure shows what was
        // scheduled.
        assertTrue(jobs.toString(), jobs.none { it.service.className == DownloadJobService::class.java.name })
    }
}
