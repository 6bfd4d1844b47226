/*
 * Checks the main activity's reaction to remote config without any Firebase backend.
 * remoteConfigFetched writes values straight into FirebaseRemoteConfig's fetched cache through
 * reflection and marks the last fetch as successful; only then is MainActivity built, and it must
 * show UpdateAppBottomSheet with the configured title. The test then stores a temporary age view,
 * navigates home and checks that disable_game removed both the game tab and its menu item. Last, a
 * tap on install must finish the activity. The @After reset clears the config so these values do
 * not leak into other tests in the same process.
 */
package remoteconfig

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.sheets.UpdateAppBottomSheet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment
import org.junit.After
import com.ldf.gulli.view.domain.enums.AgeView
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import java.util.Date

/** Job 2: a remote config that blocks this version shows UpdateAppBottomSheet; `disable_game` hides the game tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ForcedUpdateJobTest {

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
     * Polls done, idling the main looper and sleeping 20 ms each round; with the default 10_000 ms
     * that is at most about 500 rounds. It returns quietly on timeout, so callers assert
     * afterwards.
     */
    private fun waitUntil(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The host's part: Firebase holds these values as a fetch that just succeeded (no Firebase server here). */
    private fun remoteConfigFetched(values: Map<String, String>) {
        val config = FirebaseRemoteConfig.getInstance()
        // Reads a private field of the singleton by reflection; the cache and metadata clients are
        // only reachable this way.
        fun field(name: String) = FirebaseRemoteConfig::class.java.getDeclaredField(name).apply { isAccessible = true }.get(config)
        val put = (field("fetchedConfigsCache") as ConfigCacheClient)
            .put(ConfigContainer.newBuilder().replaceConfigsWith(values).withFetchTime(Date()).build())
        // Marks the metadata as last fetched successfully at a time 60_000 ms ahead of now, by a
        // private method invoked through reflection.
        ConfigMetadataClient::class.java.getDeclaredMethod("updateLastFetchAsSuccessfulAt", Date::class.java)
            .apply { isAccessible = true }.invoke(field("frcMetadata"), Date(System.currentTimeMillis() + 60_000))
        // The cache write is asynchronous; the activity must not start before it completes, or it
        // would read no values.
        waitUntil { put.isComplete }
    }

    /**
     * Depth-first over added fragments only, each parent listed before its children.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isAdded }.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @After
    fun resetRemoteConfig() {
        // Reset is asynchronous as well; waiting keeps the next test from starting with these
        // values.
        val reset = FirebaseRemoteConfig.getInstance().reset()
        waitUntil { reset.isComplete }
    }

    @Test
    fun aBlockedVersionShowsTheUpdateSheetWhichEndsTheActivityAndDisabledGamesHideTheGameTab() {
        // The test expects this build to fall below minimum_version 99, and the sheet's title to
        // come from invalid_version_title.
        remoteConfigFetched(mapOf(
            "versioning" to """{"minimum_version":99,"disabled_versions":[],"invalid_version_title":"Mets à jour","invalid_version_description":"Nouvelle version"}""",
            "disable_game" to "true"
        ))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun sheet() = activity.supportFragmentManager.findFragmentByTag("UpdateAppBottomSheet") as? UpdateAppBottomSheet
        // Waits for the navigation controller too, because the navigation step below needs it.
        waitUntil { sheet()?.view != null && activity.navController != null }
        val sheetView = sheet()?.view
        assertTrue("no update sheet", sheetView != null)
        assertEquals("Mets à jour", sheetView!!.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())

        // A guest who picked an age view (DrabeRa's discover path) is let into the home.
        runBlocking { activity.sessionManager.setTmpAgeView(AgeView.SIX) }
        // The age view is stored (runBlocking) before navigating, so the home destination sees a
        // guest who has chosen one.
        activity.navController!!.navigate(R.id.goToHome)
        fun home() = fragments(activity.supportFragmentManager).firstOrNull { it is MainHomeFragment && it.view != null }
        waitUntil { home() != null }
        // The failure message names the current destination, showing where navigation stopped
        // instead.
        val homeView = checkNotNull(home()) { "no home: " + activity.navController?.currentDestination }.requireView()
        // Disabled games must both hide the game tab view and remove its item from the bottom
        // navigation menu.
        assertEquals(View.GONE, homeView.findViewById<View>(R.id.bottom_game).visibility)
        assertNull(homeView.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.nav_home_game))

        // The install button of the sheet shown earlier is expected to end the activity.
        sheetView.findViewById<View>(R.id.btnInstall).performClick()
        assertTrue(activity.isFinishing)
    }
}
