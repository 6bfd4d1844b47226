/*
 * Starts MainActivity under Robolectric against a stub server and walks from the padlock screen to
 * the GDPR consent screen; the second test also agrees to consent. After agreeing, the same
 * activity must reach a resumed age-gate screen with no padlock or consent fragment still added
 * and nothing beneath it on the nav back stack. Didomi must then report consent as given and as no
 * longer needed to be collected, and a freshly built MainActivity must not show the padlock. Every
 * wait goes through settleUntil, which pumps the main looper and then hands the views empty insets
 * before returning the current fragment tree.
 */
package com.ldf.gulli.view.presentation.ui.gdpr

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenFragment
import io.didomi.sdk.Didomi
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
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

/** Jobs 6 and 7: the padlock leads on to consent; agreeing is recorded, the run goes on to the age gate and the app stops asking. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PadlockConsentTest {

    companion object {
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Exposes the stub's base URL through the system property that stopServer clears.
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
     * Collects the whole fragment tree depth-first, each parent before its children; fragments
     * that are not added are listed, but their child managers are not visited.
     */
    private fun fragments(activity: FragmentActivity): List<Fragment> {
        val all = ArrayList<Fragment>()
        fun visit(list: List<Fragment>) {
            list.forEach { all += it; if (it.isAdded) visit(it.childFragmentManager.fragments) }
        }
        visit(activity.supportFragmentManager.fragments)
        return all
    }

    /**
     * Polls for up to 10 seconds until done accepts the tree, then dispatches insets and returns a
     * tree read after that step, not the one the check saw. On timeout it still returns, leaving
     * the caller's assertion to fail.
     */
    private fun settleUntil(activity: FragmentActivity, done: (List<Fragment>) -> Boolean): List<Fragment> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !done(fragments(activity))) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Robolectric lays out no system bars: hand the app's root the (empty) insets a device would,
        // which the screens wait for before wiring their buttons.
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        // listOfNotNull drops the content child when nothing has been inflated into it yet, so
        // only the decor view is given insets.
        listOfNotNull(content.getChildAt(0), activity.window.decorView).forEach {
            androidx.core.view.ViewCompat.dispatchApplyWindowInsets(it, androidx.core.view.WindowInsetsCompat.Builder().build())
        }
        // Runs whatever the inset listeners posted before the tree is read again.
        shadowOf(Looper.getMainLooper()).idle()
        return fragments(activity)
    }

    private fun startAtPadlockAndGoOn(): Pair<FragmentActivity, GDPRFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val padlock = settleUntil(activity) { list -> list.any { it is PadlockFragment } }
            .filterIsInstance<PadlockFragment>().single()
        val next = padlock.requireView().findViewById<android.view.View>(R.id.btnNext)
        // performClick on a view with no listener does nothing, so missing wiring is reported here
        // rather than as a later timeout.
        assertTrue("btnNext has no listener", next.hasOnClickListeners())
        next.performClick()
        val gdpr = settleUntil(activity) { list -> list.any { it is GDPRFragment && it.isResumed } }
            .filterIsInstance<GDPRFragment>().firstOrNull()
        // The failure message lists the class names of every fragment found.
        assertTrue(fragments(activity).map { it.javaClass.simpleName }.toString(), gdpr != null)
        return activity to gdpr!!
    }

    @Test
    fun padlockButtonLeadsOnToConsent() {
        startAtPadlockAndGoOn()
    }

    @Test
    fun agreeingIsRecordedAndTheNextStartNoLongerAsks() {
        val (activity, gdpr) = startAtPadlockAndGoOn()
        gdpr.requireView().findViewById<android.view.View>(R.id.btnAgree).performClick()
        // The same run goes on to the age gate, as a restart would, with nothing left behind it.
        val after = settleUntil(activity) { list -> list.any { it is PelneFenFragment && it.isResumed } }
        assertTrue(after.map { it.javaClass.simpleName }.toString(), after.none { (it is GDPRFragment || it is PadlockFragment) && it.isAdded })
        assertTrue(after.map { it.javaClass.simpleName }.toString(), after.any { it is PelneFenFragment && it.isResumed })
        // A null previous entry means the age gate sits at the bottom of the back stack, as on a
        // fresh start; single() also requires exactly one NavHostFragment in the tree.
        assertNull(after.filterIsInstance<androidx.navigation.fragment.NavHostFragment>().single().navController.previousBackStackEntry)
        // The !! fails the test if the status holds no "any" entry.
        assertTrue(Didomi.getInstance().getCurrentUserStatus().vendors["any"]!!.enabled)
        assertFalse(Didomi.getInstance().shouldConsentBeCollected())

        // A second MainActivity in the same test reads whatever state the first one left stored.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for any resumed screen other than the nav host itself, whichever screen that is,
        // before checking that it is not the padlock.
        val shown = settleUntil(next) { list -> list.any { it.isResumed && it !is androidx.navigation.fragment.NavHostFragment } }
        assertTrue(shown.map { it.javaClass.simpleName }.toString(), shown.none { it is PadlockFragment })
    }
}
