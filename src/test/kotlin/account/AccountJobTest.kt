/*
 * Drives the account screen end to end under Robolectric against a StubServer whose request log
 * the test reads back. A stored parent login starts the app. The test walks to the parental root
 * and opens the account row. It then checks a refused save, a saved country and address, an e-mail
 * change, a refused then accepted password change, and the account's deletion. The helpers share
 * one pattern: await polls a condition while advancing the paused main looper, shown waits for a
 * fragment with a view, and tap sends a touch and then idles. Each step is checked against both
 * the session manager's user and the server log, so each step must settle before the next one
 * starts.
 */
package account

import start.StoredLogin
import android.graphics.Rect
import android.os.Looper
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.DeleteAccountBottomSheet
import app.home.HomeRun
import app.parental.ui.AccountMenuItem
import app.findaddress.FindAddressBottomSheet
import app.password.ChangePasswordBottomSheet
import app.ui4.SwitchState
import changeemail.ChangeEmailBottomSheet
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.customviews.MenuItemView
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexSwitchButton
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput
import com.ldf.gulli.view.presentation.ui.parental.editaccount.EditAccountFragment
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import countryselect.CountryPickerSheet
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostApp
import stubs.server.StubServer
import java.net.URL
import java.time.Duration

/** Job 48: the account screen, reached from the parental root for a stored user, with its pickers and sheets on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class AccountJobTest {

    companion object {
        /**
         * Set once for the whole class: it is started before the first test and stopped after the
         * last one.
         */
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The property is set to this server's base URL before the app is started in the test,
            // and it is cleared again in stopServer.
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("solrevex.api.url")
        }
    }

    /**
     * Assigned only inside the test, so calling fragments() or shown() before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    /**
     * Polls for up to 15 seconds. Each round runs 20 ms of main-looper time and also sleeps 20 ms
     * of real time, so work on other threads, such as the server's replies, can land. The message
     * is built only after the wait, so it shows the final state. done() is checked once more
     * inside the assert, so a condition that turns false again still fails.
     */
    private fun await(what: () -> String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(what(), done())
    }

    private fun fragments(): List<Fragment> {
        val all = ArrayList<Fragment>()
        // Depth-first: each added fragment comes before its own children. Fragments that are not
        // added are skipped together with their whole subtree.
        fun visit(list: List<Fragment>): Unit = list.filter { it.isAdded }.forEach { all += it; visit(it.childFragmentManager.fragments) }
        visit(activity.supportFragmentManager.fragments)
        return all
    }

    private inline fun <reified T : Fragment> shown(): T {
        // The failure message lists the simple class name of every added fragment, in walk order.
        await({ "${T::class.simpleName} not shown: ${fragments().map { it.javaClass.simpleName }}" }) { fragments().any { it is T && it.view != null } }
        // A fragment of type T that has no view yet is passed over, so a sheet still being created
        // is never returned.
        return fragments().filterIsInstance<T>().first { it.view != null }
    }

    /** A finger's tap at the middle of the view. */
    private fun tap(view: View) {
        // Both events carry a down time and event time of 0 and sit at the view's centre, so they
        // fall inside the view's bounds and make a single click.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
            .forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, view.width / 2f, view.height / 2f, 0)) }
        // The 300 ms of idling lets the click that the view posts on ACTION_UP run, along with any
        // short animation after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<FormInput>(id).setText(text)

    /** The sheet's fields stand top to bottom in the order given. */
    private fun Fragment.reads(vararg ids: Int) = assertEquals(ids.toList(), ids.sortedBy { requireView().findViewById<View>(it).top })

    private fun RecyclerView.tapFirst() {
        // Waits for at least one attached row, then taps child 0, which is the first attached view
        // rather than adapter position 0 as such.
        await({ "empty list" }) { childCount > 0 }
        tap(getChildAt(0))
    }

    /**
     * The path is appended with no separator, so the base URL must end with a slash. The raw log
     * text is searched with contains and is also used as the failure message.
     */
    private fun requests() = URL(server.baseUrl() + "_stub/requests").readText()

    @Test
    fun theAccountIsEditedAndDeleted() {
        StoredLogin.parent(server.baseUrl())
        activity = HomeRun.start(ChooseProfileFragment::class.java) as MainActivity
        // Choose profile → settings → PIN gate → parental root → its "Mon compte" row.
        val menu = HomeRun.toParentalRoot(activity).requireView().findViewById<ViewGroup>(R.id.menu_view)
        // The menu row is matched by identity with the AccountMenuItem object, and the tap goes to
        // its inner itemRoot view.
        tap((0 until menu.childCount).map { menu.getChildAt(it) as MenuItemView }.first { it.item === AccountMenuItem }.binding.itemRoot)
        val account = shown<EditAccountFragment>()
        val form = account.requireView()
        // The title stands on its header band: the form scrolls under the band's edge, not under the title.
        assertTrue(Rect().also(form.findViewById<View>(R.id.bg_top_gradient)::getHitRect).contains(Rect().also(form.findViewById<View>(R.id.tv_title)::getHitRect)))
        val session = account.sessionManager
        val parent = form.findViewById<SolrevexSwitchButton>(R.id.switch_parent)

        // Saving with the parent switch off is refused: the form closes again.
        tap(form.findViewById(R.id.btn_validate))
        // Idles for a full second so that any save that might have started would have reached the
        // server before the request log is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(SwitchState.OFF, parent.state)
        assertFalse(requests(), requests().contains("\"PUT\""))

        // Identity and address: the country from the picker, then the address search it opens.
        tap(parent)
        tap(form.findViewById(R.id.input_country))
        // Typing "belg" must narrow the list to exactly one row before that row is tapped, so the
        // country that gets chosen is never ambiguous.
        shown<CountryPickerSheet>().apply { type(R.id.input, "belg") }.requireView().findViewById<RecyclerView>(R.id.countries).apply {
            await({ "countries: $childCount" }) { childCount == 1 }
        }.tapFirst()
        // The first address suggestion is taken. The next line only needs it to fill a non-empty
        // city.
        shown<FindAddressBottomSheet>().apply { type(R.id.input, "Rue des Lilas") }.requireView().findViewById<RecyclerView>(R.id.suggestions).tapFirst()
        val city = form.findViewById<FormInput>(R.id.input_city).getValue()
        assertTrue(city.isNotEmpty())
        tap(form.findViewById<ViewGroup>(R.id.switch_partners))
        tap(form.findViewById(R.id.btn_validate))
        // The save counts as done once the session's user has country "BE". The form's city is
        // then expected to have been saved with it.
        await({ "not saved: ${session.user.value}" }) { session.user.value?.country == "BE" }
        assertEquals(city, session.user.value!!.city)
        // The validate button is back from loading: its word shows again.
        val validate = form.findViewById<ViewGroup>(R.id.btn_validate).getChildAt(0) as MotionLayout
        // Waits until the button's MotionLayout has returned to its initial state. Only its state
        // is compared; the progress appears in the message.
        await({ "validate: ${validate.currentState} at ${validate.progress}" }) { validate.currentState == R.id.initial }
        // Toggling the partners switch before saving is expected to produce a request whose path
        // contains /newsletters.
        assertTrue(requests(), requests().contains("/newsletters"))

        // Change e-mail.
        fun opened(button: Int) { if (parent.state != SwitchState.ON) tap(parent); tap(form.findViewById(button)) }
        opened(R.id.btn_modify_email)
        shown<ChangeEmailBottomSheet>().apply {
            reads(R.id.input_old_email, R.id.input_new_email, R.id.input_validate_new_email)
            type(R.id.input_old_email, "parent@example.com")
            type(R.id.input_new_email, "camille@example.com")
            type(R.id.input_validate_new_email, "camille@example.com")
            tap(requireView().findViewById(R.id.btn_validate))
        }
        await({ "e-mail: ${session.user.value?.email}" }) { session.user.value?.email == "camille@example.com" }

        // Change password: a wrong current password is refused, the right one accepted.
        opened(R.id.btn_modify_password)
        val password = shown<ChangePasswordBottomSheet>()
        // The passwords read current, new, confirm, each masked as the login's.
        val ids = intArrayOf(R.id.input_old_password, R.id.input_new_password, R.id.input_validate_new_password)
        password.reads(*ids)
        // Compares the whole inputType, so any extra flag on the inner EditText, beyond text class
        // with the password variation, also fails.
        ids.forEach { assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, password.requireView().findViewById<FormInput>(it).findViewById<EditText>(R.id.edit_text).inputType) }
        // The new password and its confirmation are typed once here. The retry at 491 changes only
        // the current password.
        password.type(R.id.input_old_password, "Wrong#2024")
        password.type(R.id.input_new_password, "Nouveau#2025")
        password.type(R.id.input_validate_new_password, "Nouveau#2025")
        tap(password.requireView().findViewById(R.id.btn_validate))
        await({ "no answer" }) { requests().contains("/password") }
        await({ "still loading" }) { !password.binding.btnValidate.isLoading }
        // A refused password leaves the sheet open. Only once a /password request has gone out and
        // loading has stopped does this prove the server answered.
        assertTrue(password.isAdded)
        password.type(R.id.input_old_password, "Parent#2024")
        tap(password.requireView().findViewById(R.id.btn_validate))
        // The sheet closing is taken as the sign that the change was accepted.
        await({ "password sheet still open" }) { !password.isAdded }

        // Delete the account: the session is cleared once the server confirms.
        opened(R.id.btn_delete)
        tap(shown<DeleteAccountBottomSheet>().requireView().findViewById(R.id.btnValidate))
        // Waits for the session to log out, which happens only after the server confirms; the
        // DELETE must also appear in the log.
        await({ "still logged in" }) { !session.isLoggedIn }
        assertFalse(session.isLoggedIn)
        assertTrue(requests(), requests().contains("\"DELETE\""))
    }
}
