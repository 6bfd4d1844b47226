/*
 * Logs in through LoginFragment as MainActivity builds it, then logs out from
 * NewExperienceFragment, against a StubServer started once for the class. The test fills both
 * fields, taps the login button twice and waits for ChooseProfileFragment. It then checks the
 * session's ticket, the two profiles and that the server's request log at /_stub/requests holds
 * exactly one login. For logout it clicks the button, polls SessionViewModel.isLoggedIn until
 * false, and checks that the ticket is gone and a /logout request was sent. The helpers look only
 * at the main NavHostFragment's direct children, not at nested fragments.
 */
package app.login

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.home.HomeRun
import app.presentation.SessionViewModel
import app.profile3.ProfileSessionManager
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.login.LoginFragment
import com.ldf.gulli.view.presentation.ui.newexperience.NewExperienceFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

/** Jobs 11 and 16: log in from the login screen as MainActivity builds it, then log out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class LoginLogoutJobTest {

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
     * Only the first NavHostFragment's direct children are returned, so fragments nested inside a
     * screen are never seen.
     */
    private fun shown(activity: FragmentActivity): List<Fragment> {
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        return host.childFragmentManager.fragments
    }

    /**
     * Polls up to 10 s while idling the main looper. It throws an AssertionError naming the shown
     * fragments if no T appeared.
     */
    private inline fun <reified T : Fragment> waitFor(activity: FragmentActivity): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && shown(activity).none { it is T }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return shown(activity).filterIsInstance<T>().firstOrNull()
            ?: throw AssertionError("${T::class.simpleName} not shown: ${shown(activity).map { it.javaClass.simpleName }}")
    }

    private fun navHost(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /**
     * Reads the private "session" field by reflection. getDeclaredField finds only fields declared
     * on the view model's own class, not on its superclasses.
     */
    private fun session(vm: Any): ProfileSessionManager =
        vm.javaClass.getDeclaredField("session").apply { isAccessible = true }.get(vm) as ProfileSessionManager

    /**
     * Fetches the server's whole request log on each call, so later calls also see requests sent
     * after earlier ones.
     */
    private fun requests() = URL(server!!.baseUrl().trimEnd('/') + "/_stub/requests").readText()

    @Test
    fun loginGoesToChooseProfileAndLogoutClearsTheSession() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor<PadlockFragment>(activity)
        navHost(activity).navigate(R.id.loginFragment)
        val login = waitFor<LoginFragment>(activity)
        val root = login.requireView()
        // Untouched, the fields show no error band.
        listOf(R.id.inputLogin, R.id.inputPassword).forEach { assertNotEquals("error band on an untouched field", android.view.View.VISIBLE, root.findViewById<android.view.View>(it).findViewById<android.view.View>(R.id.tv_error).visibility) }
        // Returns the view itself if it is an EditText. Otherwise it searches level by level
        // through the children, ending when a level has no children left, and returns the first
        // EditText found. first() throws if there is none.
        fun field(id: Int) = root.findViewById<android.view.View>(id).let { v ->
            (v as? EditText) ?: generateSequence(listOf(v)) { level -> level.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<EditText>().first()
        }
        field(R.id.inputLogin).setText("parent@example.com")
        field(R.id.inputPassword).setText("Parent#2024")
        // A second tap while the login button loads sends no second login.
        repeat(2) { HomeRun.tap(root.findViewById(R.id.btnLogin)) }

        // Reaching the profile choice shows the login went through.
        waitFor<ChooseProfileFragment>(activity)
        val session = session(login.viewModel)
        assertNotNull(session.ticket)
        assertEquals(2, session.user.value!!.profiles.size)
        // Counts "users/login" in the log. Exactly 1 means the second tap, made while the button
        // was loading, sent nothing.
        assertEquals("login requests", 1, Regex("users/login").findAll(requests()).count())

        // Job 16: the first-profile landing's logout button.
        navHost(activity).navigate(R.id.newExperienceFragment)
        val landing = waitFor<NewExperienceFragment>(activity)
        landing.requireView().findViewById<android.view.View>(R.id.btn_log_out).performClick()
        // The cast fails with ClassCastException if the landing's view model is not a
        // SessionViewModel.
        val vm = landing.viewModel as SessionViewModel
        val end = System.currentTimeMillis() + 10_000
        // The logout is asynchronous, so this idles the looper until isLoggedIn drops or 10 s
        // pass. The assertion below then checks the result.
        while (System.currentTimeMillis() < end && vm.isLoggedIn.value) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(vm.isLoggedIn.value)
        // The same reflective read, this time on the landing's view model, shows the ticket was
        // cleared.
        assertNull(session(vm).ticket)
        assertTrue(requests(), requests().contains("/logout"))
    }
}
