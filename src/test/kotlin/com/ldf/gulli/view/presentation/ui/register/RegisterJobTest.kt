/*
 * Drives MainActivity under Robolectric through the registration screen against a local StubServer
 * whose base URL is published in a system property. The companion starts one server for the whole
 * class and removes the property afterwards. Each step idles the main looper through settle until
 * the wanted fragment is shown inside the NavHostFragment, and requests() reads the server's
 * request log to see which calls went out. The test checks the form layout, that nothing is sent
 * without the switches, that the server's taken-email error stays while the field is retyped, and
 * that a fresh e-mail reaches profile editing after a login call.
 */
package com.ldf.gulli.view.presentation.ui.register

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment
import org.junit.AfterClass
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
import stubs.server.StubServer
import java.net.URL

/** Job 13: register from the screen MainActivity's graph shows, then profile creation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class RegisterJobTest {

    companion object {
        /**
         * Shared by every test in the class; null until startServer has run.
         */
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Set in @BeforeClass so the URL is in place before any test builds the activity.
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
            // A later test class in the same JVM would otherwise still see the URL of a stopped
            // server.
            System.clearProperty("solrevex.api.url")
        }
    }

    /**
     * The destinations currently held by the nav host; first() throws if the activity has no
     * NavHostFragment.
     */
    private fun shown(activity: FragmentActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.fragments

    /**
     * Polls for at most ms milliseconds and returns silently on timeout, so callers assert
     * afterwards; with until = { false } it is a fixed wait.
     */
    private fun settle(ms: Long = 10_000, until: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !until()) {
            // Runs queued main-thread work; the sleep gives background threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Clicks the view, or the first child that takes the click (the switch's inner layout). */
    private fun tap(v: View): Boolean = v.performClick() || (v is ViewGroup && (0 until v.childCount).any { tap(v.getChildAt(it)) })

    /**
     * The request log as one text, searched for paths; trimEnd avoids a double slash.
     */
    private fun requests() = URL(server!!.baseUrl().trimEnd('/') + "/_stub/requests").readText()

    @Test
    fun parentAndTermsAreRequiredATakenEmailShowsTheServerErrorThenTheAccountIsCreated() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // PadlockFragment is what the graph shows at launch; the test waits for it before
        // navigating.
        settle { shown(activity).any { it is PadlockFragment } }
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .navController.navigate(R.id.registerFragment)
        settle { shown(activity).any { it is RegisterFragment } }
        val register = shown(activity).filterIsInstance<RegisterFragment>().first()
        val root = register.requireView()
        fun input(id: Int) = root.findViewById<FormInput>(id)
        // Clicks validate, then waits a fixed 1.5 s for any request and its answer.
        val submit = { root.findViewById<View>(R.id.btnValidate).performClick(); settle(1_500) { false } }

        // The carousel's pages get a height; the fields read e-mail, password, confirm, pseudo; the eye sits beside the text line.
        assertTrue(root.findViewById<View>(R.id.carousel).height > 0)
        val order = listOf(R.id.inputEmail, R.id.inputPassword, R.id.inputConfirmedPassword, R.id.inputUsername)
        // sortedBy is stable, so this holds only if the fields are stacked top to bottom in
        // exactly this order.
        assertEquals(order, order.sortedBy { input(it).top })
        val line = input(R.id.inputPassword).findViewById<View>(R.id.edit_text)
        val eye = input(R.id.inputPassword).findViewById<View>(R.id.end_icon)
        // The eye must start at or right of the text line and overlap it vertically; the message
        // prints both positions.
        assertTrue("eye ${eye.left},${eye.top} line ${line.right},${line.bottom}", eye.left >= line.right && eye.top < line.bottom)

        // Without the parent switch nothing is sent.
        submit()
        assertFalse(requests(), requests().contains("users/create"))

        // tap returns true only if the switch or one of its children handled the click.
        listOf(R.id.switch_parent, R.id.switch_terms, R.id.switch_data_terms).forEach { assertTrue(tap(root.findViewById(it))) }
        input(R.id.inputEmail).setText("parent@example.com")
        input(R.id.inputUsername).setText("nouveauparent")
        input(R.id.inputPassword).setText("Nouveau#2024")
        input(R.id.inputConfirmedPassword).setText("Nouveau#2024")
        submit()
        val emailError = input(R.id.inputEmail).findViewById<TextView>(R.id.tv_error)
        // The server rejected this address; its message is shown under the e-mail field.
        assertEquals("Cette adresse e-mail est déjà utilisée", emailError.text.toString())
        // Clearing the e-mail to retype it keeps the error shown, its line still red.
        input(R.id.inputEmail).setText("")
        assertEquals("Cette adresse e-mail est déjà utilisée", emailError.text.toString())
        // The cast throws if the baseline background is not a plain colour.
        assertEquals("e-mail line colour", activity.getColor(R.color.red), (input(R.id.inputEmail).findViewById<View>(R.id.baseline).background as ColorDrawable).color)

        input(R.id.inputEmail).setText("nouveau@example.com")
        submit()
        // Waits for the app to move on to profile editing.
        settle { shown(activity).any { it is EditProfileFragment } }
        assertTrue(shown(activity).map { it.javaClass.simpleName }.toString(), shown(activity).any { it is EditProfileFragment })
        // Reaching profile editing went through a login call after the account was created.
        assertTrue(requests(), requests().contains("users/login"))
    }
}
