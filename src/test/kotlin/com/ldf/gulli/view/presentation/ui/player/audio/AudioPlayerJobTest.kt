package com.ldf.gulli.view.presentation.ui.player.audio

import android.app.Notification
import android.app.NotificationManager
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.view.View
import android.widget.TextView
import app.home.HomeRun.openTab
import app.home.HomeRun.shown
import app.home.HomeRun.start
import app.home.HomeRun.text
import app.home.HomeRun.waitUntil
import app.lanviren.LanviRen
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.details.audio.playlist.PlaylistAudioFragment
import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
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
import start.HostMediaController
import start.HostMediaSession
import stubs.server.StubServer

/** Job 42: an episode of a playlist tapped on the audio home plays in MusicService with its notification and the audio player, and goes on in the background. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, shadows = [HostMediaSession::class, HostMediaController::class], qualifiers = "w360dp-h640dp")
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
    fun anEpisodeOfAPlaylistOfTheAudioHomePlaysWithItsNotificationAndGoesOnInTheBackground() {
        val activity = start(PadlockFragment::class.java)
        val home = openTab<HomeAudioFragment>(activity, R.id.bottom_audio)
        // A person taps the playlist "Pour faire dodo", then the play button of its first episode.
        waitUntil { text(home.requireView(), "Pour faire dodo") != null }
        generateSequence<View>(text(home.requireView(), "Pour faire dodo")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val playlist = shown<PlaylistAudioFragment>(activity)
        waitUntil { text(playlist.requireView(), "La petite étoile") != null }
        playlist.requireView().findViewById<View>(R.id.btn_play_episode).performClick()
        // The host shows the activity the app starts, as the start command does.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AudioPlayerActivity::class.java.name, shadowOf(activity).peekNextStartedActivity()?.component?.className)
        val player = Robolectric.buildActivity(AudioPlayerActivity::class.java, shadowOf(activity).nextStartedActivity).setup()

        val music = LanviRen.get().musicServiceConnection
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        fun notified() = notifications.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
        waitUntil(15_000) { music.playbackState.value?.state == STATE_PLAYING && "La petite étoile" in notified() }
        assertEquals(STATE_PLAYING, music.playbackState.value?.state)
        assertEquals(listOf("La petite étoile"), notified())
        assertEquals("La petite étoile", player.get().findViewById<TextView>(R.id.tvEpisodeTitle).text.toString())

        // Home key: the player is stopped, the music goes on and the notification stays.
        player.pause().stop()
        waitUntil(3_000) { false }
        assertEquals(STATE_PLAYING, music.playbackState.value?.state)
        assertEquals(listOf("La petite étoile"), notified())
        // Back to the player: the episode has gone on playing; its button pauses it and plays it again.
        player.restart().resume()
        waitUntil { music.mediaPosition.value!! >= 3_000 }
        assertTrue(player.get().findViewById<TextView>(R.id.tvElapsedTime).text.toString() >= "00:03")
        for (state in listOf(STATE_PAUSED, STATE_PLAYING)) {
            player.get().findViewById<View>(R.id.btnState).performClick()
            waitUntil { music.playbackState.value?.state == state }
            assertEquals(state, music.playbackState.value?.state)
        }
    }
}
