/*
 * Drives the ad manager provided by ServiceModule through one accepted preroll and an idle ad
 * event. It then checks that a postroll is refused inside the audio capping window and accepted
 * once the window has passed. Capping is set to one second on the shared AppConfig.config. The
 * media comes from a minimal Episode, and the session callback gets lambdas that do nothing, so
 * the results depend on the ad manager's timing.
 */
package app.browser

import android.support.v4.media.session.MediaSessionCompat
import app.adevents.AdEvent
import app.adevents.AdStateIdle
import app.billing.AppConfig
import app.di2.ServiceModule
import app.injection.AppComponent
import app.lanviren.AdSessionManager
import app.mediasession.MediaSessionCallback
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.Configuration
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.obleno.AdSlot
import com.ldf.solrevex.view.domain.model.obleno.Obleno
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.HostApp

/** Ad capping: after a podcast ad ends, LanviRenAdManager refuses ads for AppConfig.adsCapping.audio seconds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class LanviRenAdCappingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun apiUrl() { System.setProperty("solrevex.api.url", "http://127.0.0.1:9/") } // no content call is made
    }

    private val slot = AdSlot("zone-a", "zone-b", null, 30, 1, 1, 1)
    private val source = Episode.Media.Source("", "", "")
    private val category = Content.SolrevexCategory("", "")
    /**
     * Every text field is blank except the id, title and a few numbers, and the Obleno repeats the
     * one AdSlot in all four slot places.
     */
    private val episode = Episode(
        "m1", "Ep", "", "prog", "600", "1", "1", "", "episode", category, "", "", "", "", "", category,
        "", "", "0", Episode.Links.EMPTY, "", Episode.LiteProgram.EMPTY, "", category, "", "", "", "",
        Episode.Media(source, source), Episode.Media(source, source), "", watchedPosition = 0,
        expirationTimestamp = -1, obleno = Obleno(emptyList(), slot, slot, slot, slot)
    )

    @Test
    fun anAdIsRefusedWithinTheCappingWindowAndAllowedAfterIt() {
        val app = RuntimeEnvironment.getApplication() as HostApp
        val source = (app.generatedComponent() as AppComponent).solrevexMusicSource.get() as BrowserMediaSource
        // AppConfig.config is a shared value: copying it with audio = 1 gives a one-second window,
        // which the 1 100 ms sleep below passes by 100 ms.
        AppConfig.config = AppConfig.config.copy(adsCapping = Configuration.AdsCapping(audio = 1))
        val ads = ServiceModule.providesAdManager()
        val media = episode.toMediaMetadataCompat(MediaContext.Episode).build()
        // Each callback the session callback takes is a lambda that does nothing, so preparing
        // media starts no work of its own.
        val preparer = MediaSessionCallback(source, { _, _, _ -> }, {}, {}, {}, {}, { _, _, _ -> }, { _, _ -> }, { _, _, _ -> })
        val connector = MediaSessionConnector(MediaSessionCompat(app, "test"))

        // The preroll must be accepted so that an ad is under way when the end event below
        // arrives.
        assertTrue(ads.onPreroll(media, ExoPlayer.Builder(app).build(), connector, preparer, { null }, { _, _ -> null }))
        // An AdStateIdle event, sent on a session manager whose methods do nothing, marks the ad
        // as ended and starts the capping window.
        ads.onEventReceived(object : AdSessionManager {
            override fun play() {}
            override fun skipAd() {}
            override fun reset() {}
        }, object : AdEvent { override val type = AdStateIdle })
        assertFalse(ads.onPostroll(media)) // the ad just ended: within the 1 s window
        // Sleeping 100 ms past the one-second window puts the next postroll outside it.
        Thread.sleep(1_100)
        assertTrue(ads.onPostroll(media))
    }
}
