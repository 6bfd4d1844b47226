package com.ldf.gulli.view.presentation.ui.player.audio

import android.app.NotificationManager
import android.app.Service
import android.support.v4.media.MediaBrowserCompat
import android.widget.TextView
import app.lanviren.LanviRen
import app.blocks.RecyclerBlockItem
import app.home.HomeRun.openTab
import app.home.HomeRun.start
import app.home.HomeRun.waitUntil
import app.home2.HomeContent
import app.result.ListResult2
import app.ui.viewholder.ClickOnEpisodeHeader
import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.google.android.exoplayer2.Player
import com.jaltevo.lanviren.exoplayer.MusicService
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Episode
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import start.HostMediaController
import start.HostMediaSession
import stubs.server.StubServer

/** Job 42 (issue 16): an audio episode clicked on the audio home plays in MusicService, with its notification, the audio player and the media-browser tree. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, shadows = [HostMediaSession::class, HostMediaController::class])
class AudioPlayerJobTest {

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

    @Test
    fun anEpisodeClickedOnTheAudioHomePlaysInTheMusicServiceAndTheAudioPlayer() {
        val activity = start(PadlockFragment::class.java)
        val home = openTab<HomeAudioFragment>(activity, R.id.bottom_audio)
        waitUntil { home.viewModel.uiState.value is ListResult2.Success }
        val episode = (home.viewModel.uiState.value as ListResult2.Success<HomeContent>).data.itemViews
            .filterIsInstance<RecyclerBlockItem>().flatMap { it.block.items }.filterIsInstance<Episode>().first()
        home.handleBlockEvent(ClickOnEpisodeHeader(episode, 0))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val player = Robolectric.buildActivity(AudioPlayerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()

        val app = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val music = (HostApp::class.java.getDeclaredField("services").apply { isAccessible = true }.get(app) as Map<String, Service>)
            .values.single { it is MusicService } as MusicService
        waitUntil(15_000) { music.exoplayer.isPlaying || music.exoplayer.playbackState == Player.STATE_ENDED }
        assertEquals(episode.downloadUrl, music.exoplayer.currentMediaItem?.localConfiguration?.uri.toString()) // no podcast ad from the stand-in
        assertTrue(music.exoplayer.isPlaying)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty())
        waitUntil { player.findViewById<TextView>(R.id.tvEpisodeTitle).text.isNotEmpty() }
        assertEquals(episode.title, player.findViewById<TextView>(R.id.tvEpisodeTitle).text.toString())

        var children: List<MediaBrowserCompat.MediaItem>? = null
        LanviRen.get().musicServiceConnection.subscribe("com.jaltevo.lanviren.root", object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, items: List<MediaBrowserCompat.MediaItem>) { children = items }
        })
        waitUntil { children != null }
        // The root answers the browser; it lists nothing, as nothing in the app files media under it.
        assertNotNull(children)
    }
}
