/*
 * Checks whether EpisodeUiMapper offers the download of a premium episode to three users. These
 * are a guest, a logged-in user with no subscription and one with an active subscription. The
 * mapper is built from dependencies taken out of HostApp's generated AppComponent. Every
 * suspending call goes through onMain, which keeps the main looper idling while the work runs on
 * the IO dispatcher.
 */
package app.feed

import app.bookmark.dao.MotherProgramDao
import app.injection.AppComponent
import app.profile3.ProfileSessionManager
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Subscription
import com.ldf.solrevex.view.domain.model.User
import com.ldf.solrevex.view.domain.model.obleno.Obleno
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.HostApp

/** The premium rule: the episode sheet's mapper, built from the app's component as SwitchingProvider2 builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class EpisodeUiMapperPremiumTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun apiUrl() { System.setProperty("solrevex.api.url", "http://127.0.0.1:9/") } // the mapper calls no server
    }

    private val source = Episode.Media.Source("", "", "")
    private val category = Content.SolrevexCategory("", "")
    private val premiumEpisode = Episode(
        "m1", "Ep", "", "prog", "60", "1", "1", "", "episode", category, "", "", "", "", "", category,
        "", "", "1", Episode.Links.EMPTY, "", Episode.LiteProgram.EMPTY, "", category, "", "", "", "",
        Episode.Media(source, source), Episode.Media(source, source), "", watchedPosition = 0,
        expirationTimestamp = -1, obleno = Obleno.generateDefault()
    )

    /**
     * Only the subscription list changes between the users this builds.
     */
    private fun user(subscriptions: List<Subscription>) = User(
        "", "", false, "", "", "a@b.c", "", "u1", true, true, "", "", "a@b.c", emptyList(), "", emptyList(), "",
        subscriptions, "", false, ""
    )

    @Suppress("OPT_IN_USAGE")
    private fun <T> onMain(block: suspend () -> T): T {
        // The session posts to the main thread, which is the test's: it idles while the work runs.
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 10_000
        // Polls every 5 ms for up to 10 seconds, idling the main looper each time.
        while (!job.isCompleted && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        // getCompleted throws if the job is still running after the 10 seconds and rethrows the
        // block's own exception, so a hang or an error fails the test here.
        return job.getCompleted()
    }

    @Test
    fun onlyALoggedInPremiumUserIsOfferedTheDownload() {
        val app = RuntimeEnvironment.getApplication() as HostApp
        val component = app.generatedComponent() as AppComponent
        // The cast needs repository to be a ProfileSessionManager, since setUser is called on it
        // below.
        val session = component.repository.get() as ProfileSessionManager
        val mapper = EpisodeUiMapper(
            component.playbackProvider.get() as MotherProgramDao, session, component.downloadManager.get() as DownloadManager2
        )
        // No setUser has been called yet, so the session holds no user.
        assertEquals(false, onMain { mapper.getUi(premiumEpisode).isDownloadAvailable }) // guest
        onMain { session.setUser(user(emptyList())) }
        assertEquals(false, onMain { mapper.getUi(premiumEpisode).isDownloadAvailable }) // free
        // An active subscription named Premium makes this the premium case, the only one expected
        // to return true.
        onMain { session.setUser(user(listOf(Subscription("2099-01-01", "s1", "Premium", "store", "2020-01-01", "active")))) }
        assertEquals(true, onMain { mapper.getUi(premiumEpisode).isDownloadAvailable }) // premium
    }
}
