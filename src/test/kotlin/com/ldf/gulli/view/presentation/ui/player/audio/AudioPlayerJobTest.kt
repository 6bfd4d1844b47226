package com.ldf.gulli.view.presentation.ui.player.audio

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager.RemoteUserInfo
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import android.os.Process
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import start.HostApp
import stubs.server.StubServer
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Host behaviour, not the app's: on Android the system's media session service keeps what a session publishes
 * (metadata, playback state, events, session activity) for its controllers and hands the controllers' transport
 * commands to the session. Robolectric answers both sides with empty proxies; here each framework MediaSession gets
 * that record, and the framework MediaController runs as it is against it.
 */
@Implements(MediaSession::class)
class HostMediaSession {
    @RealObject lateinit var session: MediaSession

    @Implementation
    protected fun __constructor__(context: Context, tag: String, sessionInfo: Bundle?) {
        Shadow.invokeConstructor(MediaSession::class.java, session, from(Context::class.java, context), from(String::class.java, tag), from(Bundle::class.java, sessionInfo))
        SessionRecord(context, session)
    }
}

@Implements(MediaController::class)
class HostMediaController

private class SessionRecord(private val context: Context, private val session: MediaSession) {
    private val controllerType = Class.forName("android.media.session.ISessionController")
    private val values = HashMap<String, Any?>()
    private val callbackType = Class.forName("android.media.session.ISessionControllerCallback")
    private val callbacks = ArrayList<IInterface>()
    private val binder = Binder()
    private val original = field("mBinder").get(session)
    private val originalController = field("mSessionToken").get(session).let { MediaSession.Token::class.java.getDeclaredMethod("getBinder").invoke(it) }
    private val controller = Proxy.newProxyInstance(controllerType.classLoader, arrayOf(controllerType)) { proxy, m, a -> fromController(proxy, m, a ?: emptyArray()) }

    init {
        binder.attachInterface(controller as IInterface, controllerType.name)
        field("mBinder").set(session, Proxy.newProxyInstance(original.javaClass.classLoader, original.javaClass.interfaces) { _, m, a -> fromSession(m, a ?: emptyArray()) })
        val token = MediaSession.Token::class.java.getDeclaredConstructor(Int::class.java, controllerType).newInstance(Process.myUid(), controller)
        field("mSessionToken").set(session, token)
        field("mController").set(session, MediaController(context, token))
    }

    private fun field(name: String) = MediaSession::class.java.getDeclaredField(name).apply { isAccessible = true }

    private fun fromSession(m: Method, a: Array<Any?>): Any? {
        val changed = when (m.name) {
            "getController" -> return controller
            "setMetadata" -> "Metadata"
            "setPlaybackState" -> "PlaybackState"
            "setExtras" -> "Extras"
            "setQueueTitle" -> "QueueTitle"
            "setLaunchPendingIntent" -> { values["getLaunchPendingIntent"] = a[0]; return null }
            "setRatingType" -> { values["getRatingType"] = a[0]; return null }
            "setFlags" -> { values["getFlags"] = (a[0] as Int).toLong(); return null }
            "sendEvent" -> { callbacks.toList().forEach { callbackType.getMethod("onEvent", String::class.java, Bundle::class.java).invoke(it, a[0], a[1]) }; return null }
            else -> return m.invoke(original, *a)
        }
        values["get$changed"] = a[0]
        callbacks.toList().forEach { cb -> callbackType.methods.single { it.name == "on${changed}Changed" }.invoke(cb, a[0]) }
        return null
    }

    private fun fromController(proxy: Any, m: Method, a: Array<Any?>): Any? {
        when (m.name) {
            "asBinder" -> return binder
            "equals" -> return proxy === a[0]
            "hashCode" -> return System.identityHashCode(proxy)
            "toString" -> return "HostSessionController"
            "registerCallback" -> { callbacks += a[1] as IInterface; return null }
            "unregisterCallback" -> { callbacks.removeAll { it.asBinder() == (a[0] as IInterface).asBinder() }; return null }
            "getPackageName" -> return context.packageName
        }
        if (values.containsKey(m.name)) return values[m.name]
        // A transport command goes to the session with the caller's identity, as the system service hands it on.
        val name = when (m.name) {
            "skipToQueueItem" -> "SkipToItem"
            "sendCustomAction" -> "CustomAction"
            "sendCommand" -> "Command"
            else -> m.name.replaceFirstChar { it.uppercase() }
        }
        val dispatch = MediaSession::class.java.declaredMethods.firstOrNull { it.name == "dispatch$name" && it.parameterCount == a.size }
            ?: return m.invoke(originalController, *a)
        dispatch.isAccessible = true
        dispatch.invoke(session, RemoteUserInfo(a[0] as String, Process.myPid(), Process.myUid()), *a.copyOfRange(1, a.size))
        return if (m.returnType == Boolean::class.javaPrimitiveType) true else null
    }
}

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
