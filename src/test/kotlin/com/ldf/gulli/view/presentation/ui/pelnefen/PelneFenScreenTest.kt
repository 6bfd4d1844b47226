/*
 * Drives the gate screen in the full app against the stub server. It navigates from the padlock to
 * the gate with the parental root as destination, reads the shown code from the view model, and
 * types it through the pad's buttons. One digit must fill only the first display cell. A wrong
 * code must show the error and keep the parental root away. The right code, typed after three
 * erasures, must open the root. settle is the one pump: it idles the looper until a condition
 * holds, then dispatches empty insets.
 */
package com.ldf.gulli.view.presentation.ui.pelnefen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.home.HomeRun
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment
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

/** Job 9 through the screen: a wrong code shows the error and stays; the shown code opens the parental root. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PelneFenScreenTest {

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

    private fun shown(activity: FragmentActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.fragments

    /**
     * The default condition never holds, so settle(activity, ms = 100) runs the app for 100 ms of
     * wall time. It returns on timeout without failing.
     */
    private fun settle(activity: FragmentActivity, done: () -> Boolean = { false }, ms: Long = 10_000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Robolectric lays out no system bars: the screens wait for the (empty) insets a device would give.
        ViewCompat.dispatchApplyWindowInsets(activity.window.decorView, WindowInsetsCompat.Builder().build())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aWrongCodeIsRefusedAndOnlyTheShownCodeOpensTheParentalRoot() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(activity, { shown(activity).any { it is PadlockFragment } })
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        // The destination argument tells the gate where to go once it is passed.
        nav.navigate(R.id.goToPelneFen, bundleOf("withDestination" to PelneFenDestination.PARENTAL))
        settle(activity, { shown(activity).any { it is PelneFenFragment && it.isResumed } })
        val gate = shown(activity).filterIsInstance<PelneFenFragment>().single()
        // Waiting for the literal text ensures the code LiveData has a value before it is read.
        settle(activity, { gate.binding.tvLiteralNumber.text.isNotEmpty() })
        val code = gate.viewModel.securityCodeLiveData.value!!
        assertEquals(code.literal, gate.binding.tvLiteralNumber.text.toString())
        val pad = gate.binding.childSecurityNumericPad.root
        fun type(digits: String) = digits.forEach {
            // Clicks the pad child at the digit's index in padInputs, so the pad's child order
            // must match padInputs.
            pad.getChildAt(gate.viewModel.padInputs.indexOf(it.digitToInt())).performClick()
            settle(activity, ms = 100)
        }
        val digits = "%03d".format(code.number)
        // A typed digit shows in the code display's first of three cells.
        type(digits.take(1))
        // Collects the texts of visible TextViews depth-first, so a shown but empty cell gives "".
        // A hidden TextView falls through to a child count of 0 and yields nothing.
        fun texts(v: View): List<String> = (v as? TextView)?.takeIf { it.isShown }?.let { listOf(it.text.toString()) }
            ?: (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }
        HomeRun.assertOnScreen(gate.binding.securityCodeDisplay)
        // Three cells, only the first filled: typing "0" of "042" shows ["0", "", ""].
        assertEquals(listOf(digits.take(1), "", ""), texts(gate.binding.securityCodeDisplay))
        // Erases that digit so that the wrong code is typed from an empty display.
        gate.binding.btnErase.performClick()

        type(digits.dropLast(1) + ((digits.last().digitToInt() + 1) % 10))
        settle(activity, ms = 500)
        assertEquals(View.VISIBLE, gate.binding.tvError.visibility)
        assertTrue(shown(activity).map { it.javaClass.simpleName }.toString(), shown(activity).none { it is ParentalRootFragment })

        // Three erasures clear the three digits of the wrong code before the right one is typed.
        repeat(3) { gate.binding.btnErase.performClick() }
        type(digits)
        settle(activity, { shown(activity).any { it is ParentalRootFragment } })
        assertTrue(shown(activity).map { it.javaClass.simpleName }.toString(), shown(activity).any { it is ParentalRootFragment })
    }
}
