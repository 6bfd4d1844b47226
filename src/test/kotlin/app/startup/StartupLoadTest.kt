/*
 * Starts MainActivity on a StubServer and checks the first screen it settles on: PadlockFragment
 * on a fresh install, after the config, avatar and mother-program paths were requested, and
 * ChooseProfileFragment once StoredLogin.parent has stored a user. fragments gathers every added
 * fragment, parents before children; startUntil builds the activity, then idles the main looper
 * every 20 ms for at most 15 seconds until the condition holds, and returns the list either way.
 */
package app.startup

import start.StoredLogin
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di3.DatabaseModule
import app.mapper.AccountMapper
import app.mapper.UserMapper
import app.remote.UserApi
import app.repository.UserRepositoryImpl
import app.usecase.LoginUseCase
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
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

/** Job 1: MainActivity's startup load on the backend stand-in and the first screen it picks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class StartupLoadTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("solrevex.api.url")
        }
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        val all = ArrayList<Fragment>()
        // Recurses through each added fragment's child manager, so a screen inside a
        // NavHostFragment is found; fragments not added are skipped along with their children.
        fun visit(list: List<Fragment>): Unit = list.filter { it.isAdded }.forEach { all += it; visit(it.childFragmentManager.fragments) }
        visit(activity.supportFragmentManager.fragments)
        return all
    }

    private fun startUntil(done: (List<Fragment>) -> Boolean): List<Fragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !done(fragments(activity))) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Read again after the loop, so a timed-out start still returns what is shown for the
        // assertion message.
        return fragments(activity)
    }

    /**
     * The stub server's request log as text; the test only checks that each path is contained in
     * it.
     */
    private fun requestedPaths(): String = URL(server.baseUrl().trimEnd('/') + "/_stub/requests").readText()

    @Test
    fun freshInstallLoadsConfigAvatarsAndMotherProgramsThenOpensThePadlock() {
        val shown = startUntil { list -> list.any { it is PadlockFragment } }
        assertTrue(shown.map { it.javaClass.simpleName }.toString(), shown.any { it is PadlockFragment })
        val paths = requestedPaths()
        listOf("v1/conf", "avatars/groupedbycategory", "audio/listallseriemere").forEach {
            assertTrue("$it not requested: $paths", paths.contains(it))
        }
    }

    @Test
    fun aStoredUserOpensOnChooseProfile() {
        // Called before startUntil builds the activity, so startup finds a stored user.
        StoredLogin.parent(server.baseUrl())
        val shown = startUntil { list -> list.any { it is ChooseProfileFragment } }
        assertTrue(shown.map { it.javaClass.simpleName }.toString(), shown.any { it is ChooseProfileFragment })
    }
}
