/*
 * Opens the parental area of MainActivity through the PIN gate, taps the privacy row of its menu
 * and toggles the Piano switch on the data screen twice. Each toggle must flip the switch state,
 * store the matching mode under PianoPrivacy in PreferenceStore and set the same mode on the
 * PianoAnalytics instance fetched at the start. The values go from on and exempt to off and
 * optout, then back. A local waitUntil pumps the main looper against a deadline for every step
 * that depends on asynchronous UI work.
 */
package com.ldf.gulli.view.presentation.ui.gdpr

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.billing.PreferenceStore
import app.home.HomeRun
import app.home2.GoToPelneFen
import app.parental.ui.PrivacyMenuItem
import app.ui4.SwitchState
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.customviews.MenuItemView
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexSwitchButton
import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostApp
import stubs.server.StubServer

/** Job 8: the parental root's privacy entry opens the privacy screen, whose Piano switch is saved under `PianoPrivacy` and applied to the Piano SDK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PrivacySettingsJobTest {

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

    /**
     * Idles the main looper and sleeps 20 ms per pass, stopping on success or after ms; a timeout
     * only returns and leaves failure to the next assertion.
     */
    private fun waitUntil(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun thePianoSwitchTogglesBetweenExemptAndOptOutAndIsSavedAndApplied() {
        val app = RuntimeEnvironment.getApplication()
        // Fetched before the activity starts; its privacyMode is what the last assertion after
        // each toggle reads.
        val piano = io.piano.analytics.PianoAnalytics.getInstance(app, "piano-analytics-config.json")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // navController stays null until the activity has set up its nav host, so navigate cannot
        // be called before this wait.
        waitUntil { activity.navController != null }
        // The parental root behind the PIN gate, then its "Gérer mes données" row: Piano's mode (exempt) opens the screen.
        activity.navController!!.navigate(GoToPelneFen(false, true, PelneFenDestination.PARENTAL))
        fun <T> shown(type: Class<T>) = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        // passGate is called right after navigating so that the parental root can follow the gate.
        HomeRun.passGate(activity)
        // Counts 0 while the fragment, its view or the menu is missing, so the wait lasts until
        // the menu has at least one row.
        waitUntil { (shown(ParentalRootFragment::class.java)?.view?.findViewById<ViewGroup>(R.id.menu_view)?.childCount ?: 0) > 0 }
        val menu = shown(ParentalRootFragment::class.java)!!.requireView().findViewById<ViewGroup>(R.id.menu_view)
        (0 until menu.childCount).map { menu.getChildAt(it) as MenuItemView }.first { it.item === PrivacyMenuItem }.binding.itemRoot.performClick()
        waitUntil { shown(ParentalDataFragment::class.java) != null }
        // Declared nullable because the switch is looked up before the data screen has inflated
        // it.
        fun switch() = activity.findViewById<SolrevexSwitchButton?>(R.id.switch_at_internet)
        waitUntil { switch() != null }
        // Nothing stored yet reads as exempt: the switch is on.
        assertEquals(SwitchState.ON, switch()!!.state)

        // One click turns the switch off and must both save and apply optout right away, with no
        // wait in between.
        activity.findViewById<View>(R.id.btnAtInternet).performClick()
        assertEquals(SwitchState.OFF, switch()!!.state)
        assertEquals("optout", PreferenceStore(app).getString("PianoPrivacy"))
        assertEquals("optout", piano.privacyMode)

        // The second click returns to exempt, so the two values alternate with each click.
        activity.findViewById<View>(R.id.btnAtInternet).performClick()
        assertEquals(SwitchState.ON, switch()!!.state)
        assertEquals("exempt", PreferenceStore(app).getString("PianoPrivacy"))
        assertEquals("exempt", piano.privacyMode)
    }
}
