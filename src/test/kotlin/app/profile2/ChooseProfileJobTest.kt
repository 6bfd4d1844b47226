/*
 * With a stored parent login, starts MainActivity and walks its choose-profile screen: btnEnd must
 * open PelneFenFragment with the PARENTAL destination, back must return to the chooser, and a
 * click on Hugo's avatar must lead to PersonalizationSetupFragment with Hugo as the session's
 * current profile. waitFor polls with until until shown lists a fragment of the wanted type, then
 * returns the first one or throws an AssertionError naming what is shown.
 */
package app.profile2

import start.StoredLogin
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di3.DatabaseModule
import app.mapper.AccountMapper
import app.mapper.UserMapper
import app.remote.UserApi
import app.repository.UserRepositoryImpl
import app.usecase.LoginUseCase
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenFragment
import com.ldf.gulli.view.presentation.ui.personalization.setup.PersonalizationSetupFragment
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import start.HostApp
import stubs.server.StubServer
import java.time.Duration

/** Job 17: choose a profile on the screen MainActivity opens for a stored user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ChooseProfileJobTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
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
     * Only the direct children of the first NavHostFragment; an empty list when there is none, and
     * fragments nested deeper are not seen.
     */
    private fun shown(activity: FragmentActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.fragments.orEmpty()

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !done()) {
            // idleFor moves the looper clock on by 20 ms, so tasks posted with a delay also run,
            // which idle alone would not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private inline fun <reified T : Fragment> waitFor(activity: FragmentActivity): T {
        until { shown(activity).any { it is T } }
        // The type is checked again after the wait, since until returns quietly on its 15 second
        // timeout.
        return shown(activity).filterIsInstance<T>().firstOrNull()
            ?: throw AssertionError("${T::class.simpleName} not shown: ${shown(activity).map { it.javaClass.simpleName }}")
    }

    @Test
    fun theSettingsButtonOpensThePinGateAndPickingAProfileEntersIt() {
        // Called before the activity is built, so startup finds the stored user.
        StoredLogin.parent(server.baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var choose = waitFor<ChooseProfileFragment>(activity)

        choose.requireView().findViewById<android.view.View>(R.id.btnEnd).performClick()
        assertEquals(PelneFenDestination.PARENTAL, waitFor<PelneFenFragment>(activity).args.withDestination)
        // Back from the PIN gate; the chooser is looked up again rather than reusing the earlier
        // reference.
        activity.onBackPressedDispatcher.onBackPressed()
        choose = waitFor<ChooseProfileFragment>(activity)

        val list = choose.requireView().findViewById<RecyclerView>(R.id.scrollingContent)
        // Waits until two rows are laid out, so Hugo's row can be found by position below.
        until { list.childCount == 2 }
        val session = choose.sessionManager
        val hugo = session.profiles.first { it.firstName == "Hugo" }
        // Hugo's position comes from the adapter's current list; the !! fails if no view holder is
        // bound at that position.
        val row = list.findViewHolderForAdapterPosition((list.adapter as ProfileAdapter).currentList.indexOf(hugo))!!
        row.itemView.findViewById<android.view.View>(R.id.avatarView).performClick()

        waitFor<PersonalizationSetupFragment>(activity)
        // Waits on the current profile id as well, since the setup screen being shown does not by
        // itself prove the id was set.
        until { session.currentProfileId == hugo.id }
        assertEquals(hugo.id, session.currentProfileId)
    }
}
