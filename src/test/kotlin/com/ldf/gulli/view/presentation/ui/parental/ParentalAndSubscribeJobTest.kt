/*
 * Runs two Robolectric flows against a stub server, each starting from a fresh login by a seeded
 * parent. The first reaches the parental root through the gate and checks its layout. It then
 * flips two preference switches, opens the menu entries and a coach mark, logs out, and restarts
 * the app to show that the logout lasts. The second opens the offers screen and follows its
 * subscribe and restore links, expecting a toast and no premium. The helpers all read the activity
 * field: settle runs the looper until a condition holds or time runs out, waitFor is built on
 * settle, and requests reads the stub server's log of calls.
 */
package com.ldf.gulli.view.presentation.ui.parental

import android.graphics.Rect
import android.os.Looper
import app.home.HomeRun
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.billing.FlagPreference
import app.home2.GoToPelneFen
import app.ui4.SwitchState
import app.parental.ui.AccountMenuItem
import app.parental.ui.AudioEffectsMenuItem
import app.parental.ui.MobileDownloadMenuItem
import app.parental.ui.NotificationsMenuItem
import app.parental.ui.SecondaryMenuItem
import app.tutorial.TutorialTopProfileFragment
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.common.fragment.WebViewFragment
import com.ldf.gulli.view.presentation.ui.customviews.MenuItemView
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput
import com.ldf.gulli.view.presentation.ui.login.LoginFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.parental.editaccount.EditAccountFragment
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenFragment
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import android.webkit.WebView
import app.billing.AppConfig
import com.ldf.gulli.view.presentation.ui.zennemex.ZenneMexFragment
import org.junit.AfterClass
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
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
import start.followLink
import stubs.server.StubServer
import java.net.URL
import java.time.Duration

/** Jobs 47 and 49: the parental root and subscribe / restore behind the PIN gate, which back then skips. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ParentalAndSubscribeJobTest {

    companion object {
        /**
         * Shared by both tests: started once before the class and stopped after it.
         */
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server choose a free port; the property must be set before any
            // activity is built so the app reads this URL.
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // If start threw, server stays null and nothing is stopped; clearing the property
            // stops the URL from outliving the class.
            server?.stop()
            System.clearProperty("solrevex.api.url")
        }
    }

    /**
     * Set by startLoggedIn and replaced by HomeRun.start in the first test. Every helper reads it,
     * so startLoggedIn must run first.
     */
    private lateinit var activity: FragmentActivity

    /**
     * first() throws if the activity holds no NavHostFragment.
     */
    private fun nav() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    private fun shown(): List<Fragment> =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.fragments

    /**
     * Polls on a wall-clock budget (10 s by default), idling the looper and sleeping 20 ms each
     * round. The default condition never holds, so settle(ms) alone just lets the app run for ms.
     * It returns quietly on timeout, and callers assert afterwards.
     */
    private fun settle(ms: Long = 10_000, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Any T among the nav host's fragments counts, resumed or not. If none appears, it throws an
     * AssertionError that names the fragments shown.
     */
    private inline fun <reified T : Fragment> waitFor(): T {
        settle { shown().any { it is T } }
        return shown().filterIsInstance<T>().firstOrNull()
            ?: throw AssertionError("${T::class.simpleName} not shown: ${shown().map { it.javaClass.simpleName }}")
    }

    /**
     * trimEnd('/') avoids a double slash whether or not baseUrl ends with one. The assertions
     * search the returned log by substring.
     */
    private fun requests() = URL(server!!.baseUrl().trimEnd('/') + "/_stub/requests").readText()

    /** Starts the app and logs the seeded parent in from the login screen. */
    private fun startLoggedIn() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor<PadlockFragment>()
        nav().navigate(R.id.loginFragment)
        val login = waitFor<LoginFragment>().requireView()
        login.findViewById<FormInput>(R.id.inputLogin).setText("parent@example.com")
        login.findViewById<FormInput>(R.id.inputPassword).setText("Parent#2024")
        login.findViewById<View>(R.id.btnLogin).performClick()
        // Login ends on the profile choice, which assertBackGoesToTheChoice later expects as the
        // previous back-stack entry.
        waitFor<ChooseProfileFragment>()
    }

    /** The gate passed leaves the back stack, so back goes to the profile choice. */
    private fun assertBackGoesToTheChoice() = assertEquals(R.id.chooseProfileFragment, nav().previousBackStackEntry?.destination?.id)

    @Test
    fun parentalRootBehindThePinGateSavesItsSwitchesOpensItsLinksAndLogsOut() {
        startLoggedIn()
        val root = HomeRun.toParentalRoot(activity).also { assertBackGoesToTheChoice() }
        val view = root.requireView()
        // Gives the profile list up to 2 s to reach two rows; a missing adapter counts as zero.
        settle(2_000) { (view.findViewById<RecyclerView>(R.id.profiles_recycler_view).adapter?.itemCount ?: 0) >= 2 }
        assertTrue((view.findViewById<RecyclerView>(R.id.profiles_recycler_view).adapter?.itemCount ?: 0) >= 2)
        HomeRun.assertOnScreen(view.findViewById(R.id.profiles_recycler_view))
        // A logged-in parent's header offers no login, and its title stands above its text.
        assertEquals(listOf(false, false), listOf(R.id.btn_header_secondary, R.id.btn_header_small).map { view.findViewById<View>(it).isShown })
        // Both positions are in each view's parent coordinates.
        assertTrue(view.findViewById<View>(R.id.header_title).bottom <= view.findViewById<View>(R.id.header_text).top)
        // "J'ai compris": the offer shows unscrolled under the profiles, their list as tall as its rows (its "+" row grew it with each layout: a blank band).
        view.findViewById<View>(R.id.btn_header_primary).performClick()
        settle(1_000)
        // The list's height must equal the lowest child's bottom, so no empty band lies below the
        // last row. maxOf throws if the list has no children.
        view.findViewById<RecyclerView>(R.id.profiles_recycler_view).run { assertEquals(height, (0 until childCount).maxOf { getChildAt(it).bottom }) }
        HomeRun.assertOnScreen(view.findViewById(R.id.btn_max_discover))

        val menu = view.findViewById<android.view.ViewGroup>(R.id.menu_view)
        // row returns the menu row whose bound item matches. Every child of the menu must be a
        // MenuItemView, or the cast throws. item clicks that row's root, then lets the app run for
        // 300 ms.
        fun row(match: (Any) -> Boolean) = (0 until menu.childCount).map { menu.getChildAt(it) as MenuItemView }.first { match(it.item) }
        fun item(match: (Any) -> Boolean) = row(match).binding.itemRoot.performClick().also { settle(300) }
        item { it is AudioEffectsMenuItem }
        // The mobile-data switch is tapped on its knob: a touch there reaches the row's click.
        row { it is MobileDownloadMenuItem }.binding.run {
            val x = menuSwitch.x + menuSwitch.width / 2f
            val y = menuSwitch.y + menuSwitch.height / 2f
            // A down and up pair is built at the switch's centre with zero times and meta state.
            // It is dispatched to the row root, not the switch, so the result shows whether the
            // row handled the touch.
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { itemRoot.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        }
        settle(300)
        // Both flags end up enabled even though the audio switch reads OFF and the mobile switch
        // reads ON.
        assertTrue(root.prefs.isEnabled(FlagPreference.NO_SOUND_EFFECTS))
        assertTrue(root.prefs.isEnabled(FlagPreference.DOWNLOAD_3G_4G))
        assertEquals(listOf(SwitchState.OFF, SwitchState.ON), listOf(row { it is AudioEffectsMenuItem }, row { it is MobileDownloadMenuItem }).map { it.binding.menuSwitch.state })
        item { it is NotificationsMenuItem }
        // nextStartedActivity consumes the recorded intent, so a later check would not see it
        // again.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        item { it is SecondaryMenuItem }
        waitFor<WebViewFragment>()
        nav().popBackStack()
        waitFor<ParentalRootFragment>()
        // Back on the root, its coach mark: the texts and Fermer lie on its squiggle, over the screen's back button.
        settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); activity.supportFragmentManager.fragments.any { it is TutorialTopProfileFragment } }
        val mark = activity.supportFragmentManager.fragments.filterIsInstance<TutorialTopProfileFragment>().single().requireView()
        fun rect(v: View) = Rect().also { v.getGlobalVisibleRect(it) }
        // The squiggle is the first child of the mark's container. Global visible rects let views
        // with different parents be compared on screen.
        val squiggle = rect(mark.findViewById<ViewGroup>(R.id.container).getChildAt(0))
        listOf(R.id.tutorialItemTitle, R.id.tutorialItemDescription, R.id.btn_dismiss).forEach { assertTrue("${mark.resources.getResourceEntryName(it)} outside $squiggle", squiggle.contains(rect(mark.findViewById(it)))) }
        mark.findViewById<View>(R.id.btn_dismiss).performClick()
        // Matched by identity: === picks the row bound to the AccountMenuItem instance itself.
        item { it === AccountMenuItem }
        waitFor<EditAccountFragment>()
        nav().popBackStack()

        val again = waitFor<ParentalRootFragment>()
        again.requireView().findViewById<View>(R.id.btn_log_out).performClick()
        waitFor<LoginFragment>()
        // The view model obtained before logout must report logged out.
        assertFalse(again.viewModel.isLoggedIn.value)
        // If /logout is missing, the whole request log becomes the failure message.
        assertTrue(requests(), requests().contains("/logout"))
        // The logout lasts: the app started again opens logged out, on the age gate (logged in, it opens on the profile choice).
        activity = HomeRun.start(PelneFenFragment::class.java)
        waitFor<PelneFenFragment>()
    }

    @Test
    fun subscribeFindsNoStoreAndRestoreNoPurchaseSoTheUserStaysFreeAndIsTold() {
        startLoggedIn()
        // Opens the gate with a generated directions object, aimed at the max offers.
        nav().navigate(GoToPelneFen(false, true, PelneFenDestination.SOLREVEX_MAX))
        HomeRun.passGate(activity)
        val offers = waitFor<ZenneMexFragment>().also { assertBackGoesToTheChoice() }
        val web = offers.requireView().findViewById<WebView>(R.id.webView)
        // The offers web view must have loaded the configured offers URL.
        assertEquals(AppConfig.urlOffers, shadowOf(web).lastLoadedUrl)
        fun tapLink(url: String) {
            // Clearing the toasts before each link makes settle wait for the toast this link
            // produces, not an earlier one.
            ShadowToast.reset()
            // followLink must report the link as handled.
            assertTrue(followLink(web, url))
            settle { ShadowToast.getTextOfLatestToast() != null }
        }

        tapLink("gullireplay://subscribe/max_monthly")
        assertEquals(activity.getString(R.string.error_default), ShadowToast.getTextOfLatestToast())
        tapLink("gullireplay://subscribe_restore/max_monthly")
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast() in
            listOf(activity.getString(R.string.error_default), activity.getString(R.string.error_purchase_not_found)))
        assertFalse(offers.sessionManager.isPremium)
        // The subscribe link must not reach the server, so the request log holds no /subscribe.
        assertFalse(requests(), requests().contains("/subscribe"))
        // The close button shows its cross (it was a plain square).
        assertTrue(offers.requireView().findViewById<android.widget.ImageView>(R.id.btnClose).drawable != null)
        offers.requireView().findViewById<View>(R.id.btnClose).performClick()
        // Closing must remove the offers screen from the nav host.
        settle { shown().none { it is ZenneMexFragment } }
        assertFalse(shown().any { it is ZenneMexFragment })
    }
}
