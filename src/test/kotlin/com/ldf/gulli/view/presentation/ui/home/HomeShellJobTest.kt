package com.ldf.gulli.view.presentation.ui.home

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.billing.IntPreference
import app.billing.PreferenceStore
import app.repository.TutorialStateStore
import app.tutorial.TutorialDialogFragment
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen
import com.ldf.gulli.view.domain.enums.AgeView
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import start.HostApp
import stubs.server.StubServer

/** Job 5: the bottom bar switches the video, audio, game and profile tabs; each tab tutorial shows once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class HomeShellJobTest {

    companion object {
        private var server: StubServer? = null

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server?.stop()
            System.clearProperty("solrevex.api.url")
        }
    }

    private fun waitUntil(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            // The home's tutorials wait on coroutine delays: the looper's clock moves with the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isAdded }.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theBottomBarSwitchesTabsAndEachTabTutorialShowsOnce() {
        val app = RuntimeEnvironment.getApplication()
        // The tab tutorials wait for the third launch.
        PreferenceStore(app).setInt(IntPreference.APP_LAUNCH_COUNT, 3)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitUntil { activity.navController != null }
        // A guest who picked an age view (DrabeRa's discover path) is let into the home.
        runBlocking { activity.sessionManager.setTmpAgeView(AgeView.SIX) }
        activity.navController!!.navigate(R.id.goToHome)
        fun home() = fragments(activity.supportFragmentManager).firstOrNull { it is MainHomeFragment && it.view != null }
        waitUntil { home() != null }
        val home = checkNotNull(home()) { "no home: " + activity.navController?.currentDestination }
        val tabs = (home.childFragmentManager.findFragmentById(R.id.home_host_fragment) as NavHostFragment).navController
        waitUntil { tabs.currentDestination != null }
        assertEquals(R.id.homeFragment, tabs.currentDestination?.id)

        for ((button, tab) in listOf(R.id.bottom_audio to R.id.nav_home_audio, R.id.bottom_game to R.id.nav_home_game,
            R.id.bottom_profile to R.id.nav_home_profile_not_connected, R.id.bottom_video to R.id.homeFragment)) {
            home.requireView().findViewById<android.view.View>(button).performClick()
            waitUntil { tabs.currentDestination?.id == tab }
            assertEquals(app.resources.getResourceEntryName(button), tab, tabs.currentDestination?.id)
        }
        // Back on the video tab, its list draws its blocks again.
        val video = fragments(home.childFragmentManager).filterIsInstance<HomeVideoFragment>().single { it.view != null }
        waitUntil { video.recyclerView.childCount > 0 }
        assertTrue("${video.adapter.itemCount} blocks held", video.recyclerView.childCount > 0)
        // The 6+ home's search button shows its magnifier (it was a plain square).
        assertTrue(video.requireView().findViewById<android.widget.ImageView>(R.id.btn_search).drawable != null)

        // The audio, game and profile tab tutorials follow each other, one at a time; the home checks
        // again on resume when another screen's tutorial was up.
        val seen = ArrayList<TutorialDialogFragment>()
        fun tutorial() = fragments(activity.supportFragmentManager).filterIsInstance<TutorialDialogFragment>().firstOrNull { it !in seen }
        repeat(6) {
            waitUntil(2_000) { tutorial() != null }
            tutorial()?.let { seen += it; it.exitTutorial() } ?: controller.pause().resume()
        }
        val names = seen.map { it.javaClass.simpleName }
        assertEquals(names.toString(), 2, names.count { it == "OverlayTutorialImageFragment" })
        assertEquals(names.toString(), 1, names.count { it == "BottomRightTutorialFragment" })
        val store = TutorialStateStore(PreferenceStore(app))
        listOf(TutorialScreen.BOTTOM_NAV_AUDIO, TutorialScreen.BOTTOM_NAV_GAME, TutorialScreen.BOTTOM_NAV_PROFILE)
            .forEach { assertTrue("$it not recorded", store.wasTutorialScreenShown(it)) }
    }
}
