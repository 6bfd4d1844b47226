/*
 * Drives the app in Robolectric against a local stub server. A parent logs in and lands on a
 * screen that offers logout or profile creation. The test logs out, logs back in, creates a
 * profile, and follows it through the age selector to the home. All the helpers work the same way:
 * shown lists the nav host's child fragments, and reach runs the main looper until a resumed
 * fragment of the wanted type appears. The test takes each step only after reach returns. The
 * server starts once per class, and its base URL is published through a system property before any
 * activity is built.
 */
package com.ldf.gulli.view.presentation.ui.newexperience

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.login.LoginFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaFragment
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment
import app.ui.birthdate.BirthdateBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostApp
import stubs.server.StubServer

/** Jobs 15 and 19: an account without profiles lands on NewExperience, which logs out back to login, or creates a first profile that leads on to its home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class NewExperienceLandingTest {

    companion object {
        /**
         * Kept in the companion so that one server serves every test of the class; it stays null
         * until startServer runs.
         */
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the stub server choose a free port. The system property hands its base
            // URL to the app, so it must be set before MainActivity is built.
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // server is null if starting it threw, and then nothing is stopped. Clearing the
            // property keeps the URL from lingering in the JVM after this class.
            server?.stop()
            System.clearProperty("solrevex.api.url")
        }
    }

    /**
     * Only the nav host's child fragments count as screens. first() throws NoSuchElementException
     * if the activity holds no NavHostFragment.
     */
    private fun shown(activity: FragmentActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.fragments

    /**
     * The reified T lets the loop test the type at run time. It polls for up to 10 s of wall time,
     * idling the looper and sleeping 20 ms each round, until a resumed T shows. On timeout it
     * still goes on, and the final lookup throws an AssertionError that lists the shown fragments.
     * That final lookup returns any T, resumed or not.
     */
    private inline fun <reified T : Fragment> reach(activity: FragmentActivity): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && shown(activity).none { it is T && it.isResumed }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Robolectric lays out no system bars: the screens wait for the (empty) insets a device would give.
        ViewCompat.dispatchApplyWindowInsets(activity.window.decorView, WindowInsetsCompat.Builder().build())
        // Idling after the insets dispatch lets any work posted in response run before the caller
        // reads the views.
        shadowOf(Looper.getMainLooper()).idle()
        return shown(activity).filterIsInstance<T>().firstOrNull()
            ?: throw AssertionError("${T::class.simpleName} not shown: ${shown(activity).map { it.javaClass.simpleName }}")
    }

    /**
     * Searches depth-first for the first EditText under v. A child leaf that is not an EditText
     * fails the ViewGroup cast inside runCatching and yields null. The sequence is lazy, so the
     * search stops at the first hit, and first() throws if there is none. A top-level v that is
     * neither an EditText nor a ViewGroup throws ClassCastException.
     */
    private fun editText(v: View): EditText =
        v as? EditText ?: (0 until (v as ViewGroup).childCount).asSequence().mapNotNull { runCatching { editText(v.getChildAt(it)) }.getOrNull() }.first()

    /**
     * Types into the EditText inside each login field, then taps login. It does not wait for the
     * next screen; the caller's next reach does that.
     */
    private fun logIn(activity: FragmentActivity) {
        val login = reach<LoginFragment>(activity).requireView()
        editText(login.findViewById(R.id.inputLogin)).setText("landing@example.com")
        editText(login.findViewById(R.id.inputPassword)).setText("Landing#2024")
        login.findViewById<View>(R.id.btnLogin).performClick()
    }

    /** The form's buttons drop taps within 400 ms of the last one. */
    private fun tap(view: View) {
        // Advancing the looper clock by 600 ms puts the click past the 400 ms window, so the form
        // does not drop it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    @Test
    fun theLandingLogsOutBackToLoginOrCreatesAFirstProfileThatLeadsOnOnce() {
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The app opens on the padlock; waiting for it means the nav controller is ready before
        // the test navigates straight to login.
        reach<PadlockFragment>(activity)
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.navigate(R.id.loginFragment)
        logIn(activity)
        // First pass: logout must lead back to login, because the second logIn looks for
        // LoginFragment.
        reach<NewExperienceFragment>(activity).requireView().findViewById<View>(R.id.btn_log_out).performClick()
        logIn(activity)

        reach<NewExperienceFragment>(activity).requireView().findViewById<View>(R.id.btn_create_profile).performClick()
        val create = reach<EditProfileFragment>(activity)
        // The carousel's pages get a height; each slider stands right under its label's counter, each switch beside its "Illimité".
        create.binding.run {
            assertTrue(carousel.height > 0)
            // Pixel equality: each seekbar's top edge must match its counter's bottom exactly.
            assertEquals(listOf(tvWatchTimeCounter.bottom, tvWatchTimeWeekendCounter.bottom), listOf(seekbarWatchTime.top, seekbarWatchTimeWeekend.top))
            listOf(switchWatchTimeNoLimit to tvWatchTimeNoLimit, switchWatchTimeWeekendNoLimit to tvWatchTimeWeekendNoLimit)
                .forEach { (s, t) -> assertTrue((t.top + t.bottom) / 2 in s.top..s.bottom) }
            // A new profile's knobs stand at the watch time their counters show (6h00), not at 0.
            listOf(seekbarWatchTime to tvWatchTimeCounter, seekbarWatchTimeWeekend to tvWatchTimeWeekendCounter)
                .forEach { (s, c) -> assertEquals(c.text.toString(), TextView(activity).also { create.formatWatchTime(it, s.value) }.text.toString()) }
        }
        editText(create.binding.inputPseudo).setText("Zoé")
        // The tap opens a bottom sheet tagged "DateInput" in the fragment's parent manager. Idling
        // lets that transaction commit before the lookup.
        editText(create.binding.inputBirthdate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (create.parentFragmentManager.findFragmentByTag("DateInput") as BirthdateBottomSheet).binding.apply {
            spinner.updateDate(2019, 2, 5)
            btnValidate.performClick()
        }
        // tap waits out the click guard, since the sheet's validate button was clicked just
        // before.
        tap(create.binding.btnValidate)
        // The age selector, once its choice is saved, leads on to the new profile's home, not back to the form.
        val selector = reach<DrabeRaFragment>(activity)
        tap(selector.binding.btnSelect)
        reach<MainHomeFragment>(activity)
        // The session holds exactly one profile, with the name as typed.
        assertEquals(listOf("Zoé"), selector.sessionManager.profiles.map { it.firstName })
        // Neither the form nor the selector remains among the nav host's fragments once the home
        // is reached.
        assertTrue(shown(activity).none { it is EditProfileFragment || it is DrabeRaFragment })
    }
}
