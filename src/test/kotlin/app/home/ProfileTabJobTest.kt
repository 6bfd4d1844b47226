package app.home

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.blocks.PersonalizationItem
import app.blocks.RecyclerBlockItem
import app.blocks.RemainingTimeItemView
import app.ui.viewholder.ClickOnButton
import app.ui.viewholder.SettingsButtonAction
import app.tutorial.TopLeftTutorialFragment
import app.tutorial.TutorialAvatarFragment
import app.tutorial.TutorialBottomThemeFragment
import app.tutorial.TutorialDialogFragment
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment
import com.ldf.gulli.view.presentation.ui.home.profile.connected.HomeProfileConnectedFragment
import com.ldf.solrevex.view.domain.model.Program
import org.junit.Assert.assertTrue
import app.home.HomeRun.nav
import app.home.HomeRun.openTab
import app.home.HomeRun.start
import app.home.HomeRun.waitUntil
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.home.profile.notconnected.HomeProfileNotConnectedFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.HostApp
import stubs.server.StubServer

/** Jobs 29 and 30: the profile tab of MainActivity's home, for a logged-in profile (and its coach marks) and for a guest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class ProfileTabJobTest {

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

    /** Clicks [click] on the profile tab and gives the main graph's destination it leads to, then comes back. */
    private fun reached(activity: androidx.fragment.app.FragmentActivity, click: () -> Unit): String? {
        val home = nav(activity).currentDestination!!.id
        click()
        waitUntil(3_000) { nav(activity).currentDestination?.id != home }
        return nav(activity).currentDestination?.id.also { nav(activity).popBackStack(home, false); waitUntil(500) { false } }
            ?.let(activity.resources::getResourceEntryName)
    }

    private fun rect(v: View) = Rect().also { v.getGlobalVisibleRect(it) }

    /** The coach mark's views [ids] lie on its squiggle (its container's first child). */
    private fun assertOnSquiggle(mark: View, vararg ids: Int) {
        val squiggle = rect(mark.findViewById<ViewGroup>(R.id.container).getChildAt(0))
        ids.forEach { assertTrue("${mark.resources.getResourceEntryName(it)} outside $squiggle", squiggle.contains(rect(mark.findViewById(it)))) }
    }

    @Test
    fun theProfileTabShowsBookmarksAndRemainingTimeAndLeadsToAvatarsPersonalizationThePinGateAndTheProfileChoice() {
        val (activity, _) = HomeRun.startWithFirstProfile(server!!.baseUrl()) { ticket, profileId ->
            // The server holds the profile's bookmarks (what job 39 sends); the app fetches them once the profile is chosen.
            listOf("1003", "2001").forEach { HomeRun.send("POST", server!!.baseUrl().trimEnd('/') + "/v1/profiles/$ticket/profile/$profileId/bookmark/$it") }
        }
        val tab = openTab<HomeProfileConnectedFragment>(activity, R.id.bottom_profile)
        fun bookmarks() = tab.viewModel.uiState.value.filterIsInstance<RecyclerBlockItem>().flatMap { it.block.items }.filterIsInstance<Program>()
        waitUntil { bookmarks().size == 2 }
        val items = tab.viewModel.uiState.value
        assertTrue(items.toString(), items.any { it is RemainingTimeItemView } && items.any { it is PersonalizationItem })
        assertEquals(listOf("1003", "2001"), bookmarks().map { it.id })
        val list = tab.requireView().findViewById<RecyclerView>(R.id.scrollingContent)
        HomeRun.assertOnScreen(list)
        // The favourite's card is whole in sight below its title, above the bar.
        fun card() = (0 until list.childCount).map(list::getChildAt).filterIsInstance<ViewGroup>().mapNotNull { it.getChildAt(0) as? RecyclerView }.firstOrNull()?.getChildAt(0)
        fun inSight() = Rect().let { r -> card()?.getGlobalVisibleRect(r) == true && r.height() == card()!!.height }
        waitUntil(3_000) { inSight() }
        assertTrue("card ${card()?.let { IntArray(2).also(it::getLocationInWindow).toList() + it.height }} under the list's end at ${list.bottom}", inSight())
        assertEquals(listOf("avatarsFragment", "personalizationFragment", "pelneFenFragment", "chooseProfileFragment"), listOf(
            reached(activity) { tab.requireView().findViewById<View>(R.id.avatarImage)!!.performClick() },
            reached(activity) { tab.handleBlockEvent(ClickOnButton(SettingsButtonAction.INSTANCE)) },
            reached(activity) { tab.requireView().findViewById<View>(R.id.btnParent)!!.performClick() },
            reached(activity) { tab.requireView().findViewById<View>(R.id.btnChangeProfile)!!.performClick() }))
    }

    /** With 20 s of a 1 h day watched, the profile tab reads about an hour left: "1h00", not "0 min". */
    @Test
    fun justUnderAnHourLeftReadsAsOneHourOnTheProfileTab() {
        val base = server!!.baseUrl().trimEnd('/')
        // On another device the parent gives the profile 1 h a day and it watches 20 s; the app, opened again, reads that from the server.
        HomeRun.startWithFirstProfile(server!!.baseUrl()) { ticket, profileId ->
            HomeRun.send("POST", "$base/v1/profiles/$ticket/profile/$profileId/parentalcontrol",
                listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun").joinToString(",", "{", "}") { "\"$it\":3600" })
            HomeRun.send("POST", "$base/v1/profiles/$ticket/profile/$profileId/timer",
                """{"last_media_id":"1001-1-1","position":20,"video_usage":20,"date":${System.currentTimeMillis() / 1000}}""")
        }
        val (activity, _) = HomeRun.startWithFirstProfile(server!!.baseUrl()) { _, _ -> }
        val tab = openTab<HomeProfileConnectedFragment>(activity, R.id.bottom_profile)
        fun remaining() = tab.view?.findViewById<TextView>(R.id.tv_remaining_time)?.text?.toString()
        waitUntil(5_000) { remaining() != null }
        assertEquals("1h00 restante", remaining())
    }

    @Test
    fun theChangeProfileCoachMarkClosesWithFermerAndTheTabWorksAfter() {
        val (activity, _) = HomeRun.startWithFirstProfile(server!!.baseUrl()) { _, _ -> }
        fun coachMark() = HomeRun.all(activity).filterIsInstance<TutorialDialogFragment>().firstOrNull { it.isResumed }
        // Each visit of the profile tab may bring a coach mark; a person closes each with "Fermer" until the change-profile one.
        var tab = openTab<HomeProfileConnectedFragment>(activity, R.id.bottom_profile)
        val seen = mutableSetOf<Class<*>>()
        repeat(8) {
            waitUntil(3_000) { coachMark() != null }
            when (val shown = coachMark()) {
                is TopLeftTutorialFragment -> return@repeat
                null -> { openTab<HomeVideoFragment>(activity, R.id.bottom_video); tab = openTab(activity, R.id.bottom_profile) }
                else -> shown.requireView().also { mark ->
                    // The avatar and theme marks: title, text and Fermer on the squiggle, not over the tab.
                    seen += shown.javaClass
                    if (shown is TutorialAvatarFragment) assertOnSquiggle(mark, R.id.tutorialItemTitle, R.id.tutorialItemDescription, R.id.btn_dismiss)
                    if (shown is TutorialBottomThemeFragment) assertOnSquiggle(mark, R.id.tutorial_item_title, R.id.tutorial_item_description, R.id.btn_dismiss)
                }.findViewById<View>(R.id.btn_dismiss).performClick().also { waitUntil(2_000) { !shown.isResumed } }
            }
        }
        assertTrue(seen.toString(), seen.containsAll(listOf(TutorialAvatarFragment::class.java, TutorialBottomThemeFragment::class.java)))
        assertTrue(coachMark().toString(), coachMark() is TopLeftTutorialFragment)
        // The change-profile icon is ringed at its place; the texts and Fermer lie under it, on the squiggle.
        coachMark()!!.requireView().let { mark ->
            assertOnSquiggle(mark, R.id.tutorialItemTitle, R.id.tutorialItemDescription, R.id.btn_dismiss)
            assertTrue(rect(mark.findViewById(R.id.tutorialItemImage)).bottom <= rect(mark.findViewById(R.id.tutorialItemTitle)).top)
        }
        coachMark()!!.requireView().findViewById<View>(R.id.btn_dismiss).performClick()
        waitUntil(2_000) { coachMark() == null }
        assertEquals(null, coachMark())
        assertEquals("personalizationFragment", reached(activity) { tab.requireView().findViewById<View>(R.id.btn_this_way)!!.performClick() })
    }

    @Test
    fun theGuestProfileTabLeadsToLoginRegisterTheAgeSelectorAndSettingsThroughThePinGate() {
        val activity = start(PadlockFragment::class.java)
        val tab = openTab<HomeProfileNotConnectedFragment>(activity, R.id.bottom_profile)
        assertEquals(listOf("loginFragment", "registerFragment", "drabeRaFragment", "pelneFenFragment"),
            listOf(R.id.btnLogin, R.id.btnCreateAccount, R.id.btnAge, R.id.btnSettings).map { button ->
                reached(activity) { tab.requireView().findViewById<View>(button)!!.performClick() }
            })
    }
}
