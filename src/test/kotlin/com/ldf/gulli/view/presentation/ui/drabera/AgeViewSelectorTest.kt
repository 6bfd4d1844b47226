/*
 * Runs MainActivity against a local StubServer and drives the age-view selector, DrabeRaFragment,
 * in three ways: as a guest, as a logged-in profile, and with the server stopped. The helpers walk
 * the whole fragment tree, because screens sit inside the nav host and its children. They poll the
 * main looper until a fragment of the wanted type is resumed. They pick an age by writing the
 * selector's private currentPosition before tapping select. The server's request log and the
 * session manager are how the tests observe what a choice did.
 */
package com.ldf.gulli.view.presentation.ui.drabera

import android.os.Looper
import app.home.HomeRun
import app.ui4.SwitchState
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.profile3.ProfileSessionManager
import app.sheets.AgeViewLockedBottomSheet
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment
import com.ldf.gulli.view.presentation.ui.login.LoginFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import com.ldf.solrevex.view.domain.model.ageView
import com.ldf.solrevex.view.domain.model.godModeEnabled
import app.navigation2.EditProfileFragmentArgs
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileContext
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileSource
import kotlinx.coroutines.runBlocking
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
import java.net.URL
import java.time.Duration

/**
 * Job 10: the age-view selector stores a guest's choice as the x-ageview tag and the
 * home switches to that age's layout; it posts a profile's choice; a profile without god mode gets
 * AgeViewLockedBottomSheet from the home, with god mode the home's choice is posted for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class AgeViewSelectorTest {

    companion object {
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server is shared by the whole class, and the property makes code that reads
            // solrevex.api.url talk to it.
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
     * Collects fragments depth first through each added fragment's child manager;
     * childFragmentManager is read only on added fragments, since it throws for a fragment that is
     * not attached.
     */
    private fun all(activity: FragmentActivity): List<Fragment> {
        val all = ArrayList<Fragment>()
        fun visit(list: List<Fragment>): Unit = list.forEach { all += it; if (it.isAdded) visit(it.childFragmentManager.fragments) }
        visit(activity.supportFragmentManager.fragments)
        return all
    }

    /**
     * Polls for up to 10 seconds and returns without failing; either way it then dispatches empty
     * insets and idles once more.
     */
    private fun settle(activity: FragmentActivity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Robolectric lays out no system bars: the screens wait for the (empty) insets a device would give.
        ViewCompat.dispatchApplyWindowInsets(activity.window.decorView, WindowInsetsCompat.Builder().build())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits for a resumed fragment of type T, then returns the first T in the tree, which need not
     * be the resumed one if several exist; the error lists every fragment present.
     */
    private inline fun <reified T : Fragment> reach(activity: FragmentActivity): T {
        settle(activity) { all(activity).any { it is T && it.isResumed } }
        return all(activity).filterIsInstance<T>().firstOrNull()
            ?: throw AssertionError("${T::class.simpleName} not shown: ${all(activity).map { it.javaClass.simpleName }}")
    }

    private fun start(): Pair<FragmentActivity, androidx.navigation.NavController> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for PadlockFragment ensures the nav host and its controller exist before any
        // navigate call.
        reach<PadlockFragment>(activity)
        // The NavController comes from the NavHostFragment at the activity's top level.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
    }

    /** Scrolling does not run under Robolectric: the position the list settles on is set, then "select" is tapped. */
    private fun choose(activity: FragmentActivity, selector: DrabeRaFragment, ageView: AgeView) {
        // The position written is AgeView's ordinal, so this ties the selector list order to the
        // enum's declaration order.
        DrabeRaFragment::class.java.getDeclaredField("currentPosition").apply { isAccessible = true }.setInt(selector, ageView.ordinal)
        selector.binding.btnSelect.performClick()
        // Selecting closes the selector, so the wait ends once it is no longer added.
        settle(activity) { !selector.isAdded }
    }

    @Test
    fun aGuestsChoiceIsStoredAsTheAgeViewHeaderAndTheHomeSwitchesToItsLayout() {
        val (activity, nav) = start()
        nav.navigate(R.id.loginFragment)
        reach<LoginFragment>(activity).requireView().findViewById<View>(R.id.btnDiscover).performClick()
        // reach infers DrabeRaFragment from choose's parameter type.
        choose(activity, reach(activity), AgeView.THREE)
        val home = reach<HomeVideoFragment>(activity)
        // Choosing THREE sets the session's is36Profile flag; the later choice of SIX clears it.
        assertTrue(home.sessionManager.is36Profile)
        home.requireView().findViewById<View>(R.id.btnAge).performClick()
        val selector = reach<DrabeRaFragment>(activity)
        listOf(selector.binding.recyclerView, selector.binding.btnSelect).forEach(HomeRun::assertOnScreen)
        assertEquals(SwitchState.OFF, selector.binding.switchTousMode.state)
        choose(activity, selector, AgeView.SIX)
        // A guest's choice is held in tmpAgeView, and the global value becomes the string tag for
        // SIX.
        assertEquals(AgeView.SIX, selector.sessionManager.tmpAgeView)
        assertEquals("sixsept", ProfileSessionManager.globalAgeView)
        // The 6+ home shows its block list (the 3-5 and 6+ layouts give it one id).
        val list = reach<HomeVideoFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(list.adapter != null && !selector.sessionManager.is36Profile)
    }

    @Test
    fun aProfilesChoiceIsPostedAndTheHomeOffersItOnlyWithGodMode() {
        val (activity, nav) = start()
        nav.navigate(R.id.loginFragment)
        val login = reach<LoginFragment>(activity).requireView()
        // Recursive local helper that returns the first EditText under a view, since the input ids
        // point at wrapper views.
        fun editText(v: View): EditText? = v as? EditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }
        editText(login.findViewById(R.id.inputLogin))!!.setText("parent@example.com")
        editText(login.findViewById(R.id.inputPassword))!!.setText("Parent#2024")
        // Logging in leads to ChooseProfileFragment, whose session manager the rest of the test
        // uses.
        login.findViewById<View>(R.id.btnLogin).performClick()
        val session = reach<ChooseProfileFragment>(activity).sessionManager
        val profile = session.user.value!!.profiles.first()
        // Switching to the pending profile directly, instead of tapping it, makes it the current
        // profile that the age choice applies to.
        runBlocking { session.pendingProfile = profile; session.switchToPendingProfile() }

        // The EDIT_PROFILE context with the profile makes the selector post the choice to the
        // server.
        nav.navigate(R.id.go_to_age_selector, bundleOf("contextType" to DrabeRaContext.EDIT_PROFILE, "profile" to profile))
        choose(activity, reach(activity), AgeView.TEN)
        // The server lists the requests it received at _stub/requests; the age-view route for this
        // profile id must appear there.
        val requests = URL(server!!.baseUrl() + "_stub/requests").readText()
        assertTrue(requests, requests.contains("/profile/${profile.id}/ageview"))
        // After the post, the session's current profile must hold TEN.
        assertEquals(AgeView.TEN, session.currentProfile!!.ageView)

        nav.navigate(R.id.mainHomeFragment)
        // The age button is looked up under btnAge or btn_age, whichever the current home layout
        // has.
        val home = reach<HomeVideoFragment>(activity)
        (home.requireView().findViewById<View>(R.id.btnAge) ?: home.requireView().findViewById(R.id.btn_age)).performClick()
        // Without god mode, the tap must show the locked sheet and must not open the selector.
        settle(activity) { all(activity).any { it is AgeViewLockedBottomSheet } }
        assertTrue(all(activity).map { it.javaClass.simpleName }.toString(), all(activity).any { it is AgeViewLockedBottomSheet })
        assertTrue(all(activity).none { it is DrabeRaFragment })

        // "Mode test" switched on in the profile's edit page: the home's age choice is posted for the profile and leads back home.
        nav.navigate(R.id.editProfileFragment, EditProfileFragmentArgs(EditProfileSource.PARENTAL, profile.id, EditProfileContext.PARENTAL).toBundle())
        // The first edit-only menu item is tapped, and 600 ms of looper time lets the work posted
        // by the tap run before btnValidate is clicked.
        reach<EditProfileFragment>(activity).binding.run { editOnlyMenu.getChildAt(0).findViewById<View>(R.id.item_root).performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); btnValidate.performClick() }
        settle(activity) { session.currentProfile!!.godModeEnabled }
        // popBackStack with inclusive false returns to the existing home entry instead of pushing
        // a new one.
        nav.popBackStack(R.id.mainHomeFragment, false)
        reach<HomeVideoFragment>(activity).requireView().run { findViewById<View>(R.id.btnAge) ?: findViewById(R.id.btn_age) }.performClick()
        choose(activity, reach(activity), AgeView.SIX)
        assertEquals(AgeView.SIX, session.currentProfile!!.ageView)
        // With god mode the choice ends back on the home destination, not on the selector.
        assertEquals(R.id.mainHomeFragment, nav.currentDestination?.id)
    }

    @Test
    fun aProfilesChoiceThatCannotBeSentStopsTheSpinnerAndKeepsTheSelector() {
        // HomeRun starts with the first profile already chosen, and its session supplies the
        // profile passed to the selector.
        val (activity, session) = HomeRun.startWithFirstProfile(server!!.baseUrl()) { _, _ -> }
        HomeRun.nav(activity).navigate(R.id.go_to_age_selector, bundleOf("contextType" to DrabeRaContext.EDIT_PROFILE, "profile" to session.currentProfile))
        val selector = reach<DrabeRaFragment>(activity)
        // The network is gone when the choice is sent.
        server!!.stop()
        try {
            selector.binding.btnSelect.performClick()
            // After the failure, the spinner must be GONE and the selector still resumed rather
            // than closed.
            settle(activity) { selector.binding.progress.visibility == View.GONE }
            assertTrue("the spinner still turns after the failed save", selector.binding.progress.visibility == View.GONE)
            assertTrue(selector.isResumed)
        } finally {
            // startServer replaces the stopped server and resets the property, since the other
            // tests in the class share it.
            startServer()
        }
    }
}
