package com.ldf.gulli.view.presentation.ui.player.video

import android.app.job.JobScheduler
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobService
import app.billing.AppConfig
import com.ldf.gulli.view.R
import androidx.lifecycle.ViewModelProvider
import app.billing.WatchedRepository
import app.bookmark.dao.MediaProgressDao
import app.startup.StartupViewModel
import app.download.PlaylistApi
import app.download.UserApi
import app.injection.AppComponent
import app.profile3.ProfileSessionManager
import app.result.Result
import app.sheets.OutOfTimeBottomSheet
import app.usecase.GetEpisodeUseCase
import app.usecase.LoginUseCase
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.User
import com.ldf.solrevex.view.domain.model.VideoPlayerContent
import com.ldf.solrevex.view.presentation.ui.player.video.VideoPlayerController.PlayerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.net.URL
import java.time.Duration

/** Jobs 40, 41 and 43 (issue 16): episodes and the live stream launched through the app play in VideoPlayerActivity on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class VideoPlayerJobTest {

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

    init {
        // WorkManager keeps its instance in statics, which outlive the test's application: each test gets its own.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }

    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val component = (RuntimeEnvironment.getApplication() as HostApp).generatedComponent() as AppComponent
    private val session = component.provideProfileSessionManagerProvider.get()

    @Suppress("OPT_IN_USAGE")
    private fun <T> run(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return job.getCompleted()
    }

    /** Lets the app run, the clock moving by step ms each time, until done. */
    private fun waitUntil(step: Long = 100, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(10)
        }
    }

    /** Logs the stand-in's parent in and enters a child's profile (Léa's by default), as login and PersonalizationSetupViewModel do. */
    private fun enterProfile(firstName: String = "Léa") {
        val startup = ViewModelProvider(main)[StartupViewModel::class.java]
        waitUntil { startup.state.value.initialized }
        val user = (run { LoginUseCase(component.mediaStoreProvider.get() as UserApi).execute("parent@example.com", "Parent#2024") } as Result.Success).data as User
        run { session.setUser(user) }
        val profile = user.profiles.first { it.firstName == firstName }
        session.pendingProfile = profile
        run { session.switchToPendingProfile() }
        run { (component.providesWatchedRepositoryProvider.get() as WatchedRepository).setUserAndProfile(session.currentProfileId, session.ticket!!) }
    }

    private fun episode(mediaId: String): Episode =
        (run { GetEpisodeUseCase(component.playlistApiProvider.get() as PlaylistApi).execute(session.ticket.orEmpty(), session.profileId, mediaId) } as Result.Success).data as Episode

    /** Once progress is stored, the host runs the WorkManager jobs JobScheduler holds, as the system does once the network is up. */
    private fun runWork() {
        val scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler::class.java)
        val work = { scheduler.allPendingJobs.filter { it.service.className == SystemJobService::class.java.name } }
        val progress = component.syncProvider.get() as MediaProgressDao
        waitUntil { run { progress.findAll() }.isNotEmpty() && work().isNotEmpty() }
        (RuntimeEnvironment.getApplication() as HostApp).runDueJobs()
    }

    private fun watchedOnServer() = URL(server!!.baseUrl() + "v1/profiles/${session.ticket}/profile/${session.currentProfileId}/watched").readText()

    private fun requests() = URL(server!!.baseUrl() + "_stub/requests").readText()

    @Test
    fun aFreeProfilePlaysAnEpisodeToItsEndAndThePositionGoesToTheWatchedList() {
        enterProfile(firstName = "Hugo") // no watch-time limit: the episodes play to their end
        val episode = episode("1001-1-1")
        val next = episode("1001-1-2")
        component.bindMediaLauncherImplProvider.get().launchVideoPlayer(main, VideoPlayerContent(null, listOf(episode, next), episode))
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil(1000) { player.playerHolder.currentState == PlayerState.Ended }
        val exo = player.playerHolder.exoPlayer!!
        assertEquals(episode.downloadUrl, exo.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(player.playerHolder.withAds) // a free profile
        // At the end, the end screen shows its next button; tapped, the next episode plays.
        val nextButton = player.findViewById<View>(R.id.btnNext)
        waitUntil { nextButton.isShown }
        assertTrue(nextButton.isShown)
        nextButton.performClick()
        waitUntil(1000) { exo.currentMediaItem?.localConfiguration?.uri.toString() == next.downloadUrl && player.playerHolder.currentState == PlayerState.Ended }
        assertEquals(next.downloadUrl, exo.currentMediaItem?.localConfiguration?.uri.toString())
        val watched = component.providesWatchedRepositoryProvider.get() as WatchedRepository
        waitUntil { watched.getPosition("1001-1-2", ContentType.VIDEO) > 0 }
        assertTrue(watched.getPosition("1001-1-2", ContentType.VIDEO) > 0)
        runWork() // the timer sync: the server's watched list has the episode
        waitUntil { watchedOnServer().contains("1001-1-2") }
        assertTrue(watchedOnServer().contains("1001-1-2"))
    }

    @Test
    fun aProfileWhoseTimeRunsOutWhilePlayingIsStoppedWith1002AndGetsTheSheet() {
        enterProfile() // Léa's daily limit is shorter than an episode
        val episodes = listOf("1002-1-1", "1002-1-2").map { episode(it) }
        component.bindMediaLauncherImplProvider.get().launchVideoPlayer(main, main.playerLauncher, VideoPlayerContent(null, episodes, episodes[0]))
        val intent = shadowOf(main).nextStartedActivity
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        waitUntil(1000) { player.isFinishing }
        assertEquals(1002, shadowOf(player).resultCode)
        assertTrue(session.currentProfile!!.todayWatchRemainingTime <= 0)
        shadowOf(main).receiveResult(intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("OutOfTimeBottomSheet") is OutOfTimeBottomSheet)

        // With no time left, the next launch shows the sheet again and starts no player.
        main.supportFragmentManager.findFragmentByTag("OutOfTimeBottomSheet")!!.let { main.supportFragmentManager.beginTransaction().remove(it).commitNow() }
        component.bindMediaLauncherImplProvider.get().launchVideoPlayer(main, main.playerLauncher, VideoPlayerContent(null, episodes, episodes[1]))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("OutOfTimeBottomSheet") is OutOfTimeBottomSheet)
        assertNull(shadowOf(main).nextStartedActivity)

        runWork() // the usage sync: the timer reaches the server
        waitUntil { requests().contains("/timer") }
        assertTrue(requests().contains("/timer"))
    }

    @Test
    fun theLiveLinkPlaysTheStreamFromTheConfig() {
        val start = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("gullireplay://live"))).setup().get()
        waitUntil { AppConfig.liveInfo?.liveUrl?.startsWith(server!!.baseUrl()) == true }
        component.bindDeeplinkHandlerImplProvider.get().executePendingDeeplink(start)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        waitUntil { requests().contains("/live/seg-") }
        assertTrue(player.playerHolder.isLiveContent)
        assertEquals(AppConfig.liveInfo!!.liveUrl, player.playerHolder.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(requests(), requests().contains("/live/index.m3u8") && requests().contains("/live/seg-"))
    }
}
