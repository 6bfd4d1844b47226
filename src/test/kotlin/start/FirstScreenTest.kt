/*
 * Builds MainActivity on a fresh install against the stub server and expects PadlockFragment to
 * appear somewhere in its fragment tree within ten seconds. fragments and visit2 gather that tree,
 * and the wait loop idles the main looper every 20 ms between checks. The final assertion prints
 * the simple names of all fragments found, so a failure shows which screen appeared instead.
 */
package start

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The start: SolrevexApp and MainActivity, on the backend stand-in, reach the first screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class FirstScreenTest {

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
     * Top-level fragments are always listed, while visit2 descends only into fragments that are
     * added.
     */
    private fun fragments(activity: FragmentActivity): List<Fragment> {
        val all = ArrayList<Fragment>()
        fun visit(list: List<Fragment>) = list.forEach { all += it; visit2(it, all) }
        visit(activity.supportFragmentManager.fragments)
        return all
    }

    /**
     * Returns early for a fragment that is not added, so its child fragments are not listed.
     */
    private fun visit2(f: Fragment, all: MutableList<Fragment>) {
        if (!f.isAdded) return
        f.childFragmentManager.fragments.forEach { all += it; visit2(it, all) }
    }

    @Test
    fun freshInstallOpensOnThePadlockWhileConsentMustBeCollected() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Rebuilds the whole tree on each round, since fragments come and go as the start
        // navigates.
        while (System.currentTimeMillis() < end && fragments(activity).none { it is PadlockFragment }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(fragments(activity).map { it.javaClass.simpleName }.toString(), fragments(activity).any { it is PadlockFragment })
    }
}
