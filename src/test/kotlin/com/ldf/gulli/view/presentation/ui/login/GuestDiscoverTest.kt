/*
 * Follows the guest path from the login screen's discover button to the age selector and on to the
 * video home, against a stub server. The test navigates past the padlock to login, opens the
 * selector in DISCOVER context, forces its position to the ten-year age view and confirms. It then
 * waits for the home's view model to hold blocks for that age. Finally it checks the stub's
 * request log for a video/home call carrying the dixplus age header. The helpers walk the whole
 * fragment tree and settle the main looper under a 15-second deadline before handing the decor
 * view empty insets.
 */
package com.ldf.gulli.view.presentation.ui.login

import android.os.Looper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.blocks.RecyclerBlockItem
import app.home.HomeViewModel
import app.home2.HomeContent
import app.result.ListResult2
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaFragment
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostApp
import stubs.server.StubServer
import java.net.URL

/** Job 12: the login screen's "discover" leads to the age-view selector, then to the video home for that age. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class GuestDiscoverTest {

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

    /**
     * Flattens the fragment tree parent-first, descending only into fragments that are added.
     */
    private fun all(activity: FragmentActivity): List<Fragment> {
        val all = ArrayList<Fragment>()
        // The explicit Unit return type is needed because this expression-bodied local function
        // calls itself.
        fun visit(list: List<Fragment>): Unit = list.forEach { all += it; if (it.isAdded) visit(it.childFragmentManager.fragments) }
        visit(activity.supportFragmentManager.fragments)
        return all
    }

    /**
     * Allows 15 seconds, more than the other helpers. Insets are dispatched and the looper idled
     * even when the condition never held.
     */
    private fun settle(activity: FragmentActivity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Robolectric lays out no system bars: the screens wait for the (empty) insets a device would give.
        ViewCompat.dispatchApplyWindowInsets(activity.window.decorView, WindowInsetsCompat.Builder().build())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * reified keeps T at run time so that is T and filterIsInstance<T> work. After the wait, the
     * first T found is returned even if it is not resumed, and finding none throws an
     * AssertionError naming every fragment present.
     */
    private inline fun <reified T : Fragment> reach(activity: FragmentActivity): T {
        settle(activity) { all(activity).any { it is T && it.isResumed } }
        return all(activity).filterIsInstance<T>().firstOrNull()
            ?: throw AssertionError("${T::class.simpleName} not shown: ${all(activity).map { it.javaClass.simpleName }}")
    }

    @Test
    fun discoverChoosesAnAgeThenShowsTheHomeForThatAge() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        reach<PadlockFragment>(activity)
        // Once the padlock is up, navigates directly to login through the nav host instead of
        // stepping through the screens in between.
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.navigate(R.id.loginFragment)
        reach<LoginFragment>(activity).requireView().findViewById<android.view.View>(R.id.btnDiscover).performClick()

        val selector = reach<DrabeRaFragment>(activity)
        assertEquals(DrabeRaContext.DISCOVER, selector.contextType)
        // The age the list settles on (scrolling does not run under Robolectric): ten years, tag "dixplus".
        DrabeRaFragment::class.java.getDeclaredField("currentPosition").apply { isAccessible = true }.setInt(selector, AgeView.TEN.ordinal)
        // The click reads the forced position, so the selection is the ten-year view.
        selector.binding.btnSelect.performClick()

        reach<MainHomeFragment>(activity)
        // The cast fails with ClassCastException if the video fragment holds a view model of
        // another type.
        val home = reach<HomeVideoFragment>(activity).viewModel as HomeViewModel
        // Joins the text of each RecyclerBlockItem's block; an empty string stands for any state
        // that is not a Success holding HomeContent.
        fun shown() = ((home.uiState.value as? ListResult2.Success<*>)?.data as? HomeContent)?.itemViews
            ?.filterIsInstance<RecyclerBlockItem>()?.joinToString { it.block.toString() }.orEmpty()
        // Waits for both titles, so the check sees the ten-and-up list and not just any list that
        // has loaded.
        settle(activity) { shown().contains("Ninja Cuisine") && !shown().contains("Mimi la Marmotte") }
        // Ninja Cuisine is for ten and up; Mimi la Marmotte only for three to five.
        assertTrue(shown(), shown().contains("Ninja Cuisine") && !shown().contains("Mimi la Marmotte"))
        // The path is appended straight to baseUrl, so that URL is expected to end in a slash.
        val requests = URL(server!!.baseUrl() + "_stub/requests").readText()
        // [^}]* keeps the match inside one record of the log, so the header must belong to the
        // video/home request itself.
        assertTrue(requests, Regex("video/home[^}]*\"x-ageview\"\\s*:\\s*\"dixplus\"").containsMatchIn(requests))
    }
}
