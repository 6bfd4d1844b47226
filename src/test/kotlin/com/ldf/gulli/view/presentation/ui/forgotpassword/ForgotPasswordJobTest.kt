/*
 * Drives the forgot-password screen inside a Robolectric run of MainActivity, against a stub HTTP
 * server started once for the class. The test waits for the padlock screen and navigates the nav
 * host straight to the forgot-password destination. It then checks the form twice. A malformed
 * address shows the invalid-email error and leaves the stub's request log without a forgotpassword
 * call. A valid address sends the request and opens the confirmation screen, whose validate button
 * closes it again. Every wait polls the main looper against a wall-clock deadline.
 */
package com.ldf.gulli.view.presentation.ui.forgotpassword

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput
import com.ldf.gulli.view.presentation.ui.forgotpassword.validation.ForgotPasswordValidationFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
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

/** Job 14: the forgot-password screen as MainActivity's graph shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ForgotPasswordJobTest {

    companion object {
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Publishes the stub's base URL under the system property for the whole class;
            // stopServer clears it again so it does not outlive this server.
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The ?. skips stop when startServer threw before server was assigned.
            server?.stop()
            System.clearProperty("solrevex.api.url")
        }
    }

    /**
     * Lists only the fragments directly inside the first NavHostFragment, where the graph's
     * screens are placed; first() throws NoSuchElementException when no NavHostFragment is
     * attached.
     */
    private fun shown(activity: FragmentActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.fragments

    /**
     * Polls until the condition holds or ms of wall-clock time have passed, idling the main looper
     * and sleeping 20 ms on each pass so background work can post its results. It never fails by
     * itself; the assertion after it does. With the default 10_000 that is at most about 500
     * passes.
     */
    private fun settle(ms: Long = 10_000, until: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Reads the stub server's request log as text; trimming a trailing slash keeps the join to a
     * single slash whether or not baseUrl ends with one.
     */
    private fun requests() = URL(server!!.baseUrl().trimEnd('/') + "/_stub/requests").readText()

    @Test
    fun aValidEmailSendsTheRequestAndShowsTheConfirmationAnInvalidOneIsRefused() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { shown(activity).any { it is PadlockFragment } }
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .navController.navigate(R.id.forgotPasswordFragment)
        settle { shown(activity).any { it is ForgotPasswordFragment } }
        val root = shown(activity).filterIsInstance<ForgotPasswordFragment>().first().requireView()
        val input = root.findViewById<FormInput>(R.id.inputEmail)
        val error = input.findViewById<TextView>(R.id.tv_error)

        input.setText("pas-un-email")
        root.findViewById<View>(R.id.btnValidate).performClick()
        // A condition that is never true makes settle wait its full second, long enough for a
        // request to go out had the click sent one, before the log is checked.
        settle(1_000) { false }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(activity.getString(R.string.invalid_email), error.text.toString())
        // The log itself is the failure message, so a stray call shows exactly what was sent.
        assertFalse(requests(), requests().contains("forgotpassword"))

        input.setText("parent@example.com")
        root.findViewById<View>(R.id.btnValidate).performClick()
        settle { shown(activity).any { it is ForgotPasswordValidationFragment } }
        assertTrue(shown(activity).map { it.javaClass.simpleName }.toString(), shown(activity).any { it is ForgotPasswordValidationFragment })
        // The address must appear in the logged request path just before forgotpassword.
        assertTrue(requests(), requests().contains("users/parent@example.com/forgotpassword"))
        // The confirmation's close button shows its cross (it was a plain square).
        assertTrue(shown(activity).filterIsInstance<ForgotPasswordValidationFragment>().first().requireView().findViewById<android.widget.ImageView>(R.id.btnClose).drawable != null)
        // Validating the confirmation is expected to remove it from the nav host, which the next
        // wait and assertion check.
        shown(activity).filterIsInstance<ForgotPasswordValidationFragment>().first().requireView().findViewById<View>(R.id.btnValidate).performClick()
        settle { shown(activity).none { it is ForgotPasswordValidationFragment } }
        assertFalse(shown(activity).any { it is ForgotPasswordValidationFragment })
    }
}
