/*
 * Builds MainActivity, takes its HomeViewModel and checks that the server's home loads with
 * teasers and blocks. It then opens the video tab to check the slideshow's image and the search
 * icon. For each button on the Max card, it scrolls to the card, clicks the button, checks the
 * navigation destination and pops back. One StubServer serves the whole class, and its URL goes in
 * the "solrevex.api.url" property before any activity is built.
 */
package app.home

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.layout.ViewType
import app.ui.viewholder.ContentAdapter
import androidx.lifecycle.ViewModelProvider
import app.home2.HomeContent
import app.result.ListResult2
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment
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
import org.robolectric.annotation.GraphicsMode
import start.HostApp
import stubs.server.StubServer

/** Job 26: the video home's blocks from the stand-in, through HomeViewModel as Hilt builds it for MainActivity; the Max card's buttons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class VideoHomeJobTest {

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

    @Test
    fun theVideoHomeShowsTheServersTeasersAndBlocks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With the activity as owner, this gives the activity-scoped instance that setup() already
        // created for the home.
        val model = ViewModelProvider(activity)[HomeViewModel::class.java]
        val end = System.currentTimeMillis() + 10_000
        // Unlike HomeRun.waitUntil, this only idles the main looper, without moving its clock on
        // or running HostApp's due jobs. It gives up after 10 s, and the assertion below then
        // prints the state reached.
        while (System.currentTimeMillis() < end && model.uiState.value !is ListResult2.Success) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val home = (model.uiState.value as? ListResult2.Success<HomeContent>)?.data
        assertTrue(model.uiState.value.toString(), home != null && home.slideshow.isNotEmpty() && home.itemViews.isNotEmpty())
        // The slideshow shows the first teaser's image, fetched from the stand-in at the page's size.
        val slideshow = HomeRun.openTab<HomeVideoFragment>(activity, R.id.bottom_video).slideshow
        // The image loads asynchronously, so this polls until the ImageView has a drawable.
        HomeRun.waitUntil { slideshow.findViewById<ImageView>(R.id.image)?.drawable != null }
        assertTrue("no teaser image", slideshow.findViewById<ImageView>(R.id.image)?.drawable != null)
        // The 3-5 home's search button shows its magnifier (it was a plain square).
        assertTrue(HomeRun.shown<HomeVideoFragment>(activity).requireView().findViewById<ImageView>(R.id.btnSearch).drawable != null)

        // The Max card, scrolled to: a guest sees "Connexion", which opens the login; "Découvrir l'offre" opens the offers.
        fun tap(id: Int, destination: Int) {
            // Looked up again on each call from the currently shown HomeVideoFragment, so the
            // second tap uses the view present after the first pop.
            val list = HomeRun.shown<HomeVideoFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
            // The scroll is repeated on every poll, because the Max card's row may not be laid out
            // yet when the condition is first checked.
            HomeRun.waitUntil { list.scrollToPosition((list.adapter as ContentAdapter).currentList.indexOfFirst { it.code == ViewType.MAX_CARD.value }); list.findViewById<View>(id)?.isShown == true }
            list.findViewById<View>(id).performClick()
            HomeRun.waitUntil(3_000) { HomeRun.nav(activity).currentDestination?.id == destination }
            // Comparing resource entry names makes a failure print readable destination names
            // rather than ids.
            assertEquals(activity.resources.getResourceEntryName(destination), HomeRun.nav(activity).currentDestination?.id?.let(activity.resources::getResourceEntryName))
            // Returns to the home, so the next tap starts from the same screen.
            HomeRun.nav(activity).popBackStack()
        }
        tap(R.id.btn_max_login, R.id.loginFragment)
        tap(R.id.btn_max_discover, R.id.zenneMexFragment)
    }
}
