/*
 * Opens a profile's edit screen for a stored parent login, goes to the avatar picker, picks an
 * avatar other than the profile's current "201" and saves. The save is then checked three ways: in
 * the session's profiles, as a PUT in the StubServer's request log, and in the profile table of
 * the user database. Helpers poll and idle the paused main looper, and avatarViews maps the bound
 * avatar rows back to avatar ids through the BlockAdapter's current list.
 */
package app.avatars

import start.StoredLogin
import android.os.Looper
import app.home.HomeRun
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.blocks.AvatarItem
import app.blocks.TitleItem
import app.di3.DatabaseModule
import app.mapper.AccountMapper
import app.mapper.UserMapper
import app.navigation2.EditProfileFragmentArgs
import app.remote.UserApi
import app.repository.UserRepositoryImpl
import app.ui.viewholder.BlockAdapter
import app.usecase.LoginUseCase
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsFragment
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileContext
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileSource
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.net.URL
import java.time.Duration

/** Job 20: the avatar picker opened from a profile's edit screen; the chosen avatar is saved on the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class AvatarPickerJobTest {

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
     * Only the children of the first NavHostFragment count as shown. With no host, the result is
     * empty.
     */
    private fun shown(activity: FragmentActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.fragments.orEmpty()

    /**
     * Unlike an assert, this only waits, up to 15 seconds. Each caller follows it with a lookup or
     * an assert that fails if the condition never came true.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun tap(view: View) {
        // Idling 600 ms first lets pending transitions settle before the click, and idling
        // afterwards runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The avatar views the picker shows, by avatar id. */
    private fun avatarViews(root: View): Map<String, View> {
        // Ordered by visit, so the first entry is the first bound avatar found in a depth-first
        // walk. A later row with the same id replaces the earlier view.
        val found = LinkedHashMap<String, View>()
        fun visit(v: View) {
            if (v is RecyclerView && v.adapter is BlockAdapter) {
                val adapter = v.adapter as BlockAdapter
                for (i in 0 until v.childCount) {
                    val holder = v.getChildViewHolder(v.getChildAt(i)) as? BlockAdapter.AvatarViewHolder ?: continue
                    // A holder without a position has absoluteAdapterPosition -1, which getOrNull
                    // turns into null, so it is skipped along with non-avatar items.
                    val item = adapter.currentList.getOrNull(holder.absoluteAdapterPosition) as? AvatarItem ?: continue
                    found[item.content.id] = holder.binding.avatarView
                }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        visit(root)
        return found
    }

    @Test
    fun theChosenAvatarIsSavedOnTheProfile() {
        StoredLogin.parent(server.baseUrl())
        // setup() runs the activity through create, start and resume before the first fragment
        // check.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { shown(activity).any { it is ChooseProfileFragment } }
        val session = shown(activity).filterIsInstance<ChooseProfileFragment>().single().sessionManager
        val hugo = session.profiles.first { it.firstName == "Hugo" }
        assertEquals("201", hugo.customisation.avatar)
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        // Navigates straight to the edit screen with parental source and context for Hugo,
        // skipping the menus.
        nav.navigate(R.id.editProfileFragment, EditProfileFragmentArgs(EditProfileSource.PARENTAL, hugo.id, EditProfileContext.PARENTAL).toBundle())
        until { shown(activity).any { it is EditProfileFragment } }
        val edit = shown(activity).filterIsInstance<EditProfileFragment>().single()

        tap(edit.binding.avatarImage)
        until { shown(activity).any { it is AvatarsFragment && it.view != null } }
        val picker = shown(activity).filterIsInstance<AvatarsFragment>().single()
        until { avatarViews(picker.requireView()).isNotEmpty() }
        // Avatars side by side in a row, each drawn whole (its background fills it).
        avatarViews(picker.requireView()).values.take(2).forEach {
            HomeRun.assertOnScreen(it)
            // The avatar background must be as tall as the avatar view, so the avatar is drawn
            // whole.
            assertEquals(it.height, it.findViewById<View>(R.id.avatar_background).height)
        }
        assertEquals(listOf("Animaux", "Héros", "Espace"), picker.viewModel.itemViews.value.filterIsInstance<TitleItem>().map { it.title })
        // Excluding the current "201" guarantees that the save changes the avatar. This takes the
        // first other id in walk order.
        val (chosen, view) = avatarViews(picker.requireView()).entries.first { it.key != "201" }
        // Clicked without idling, so the following wait is what runs the navigation back.
        view.performClick()

        until { shown(activity).any { it is EditProfileFragment && it.view != null } }
        tap(edit.binding.btnValidate)
        until { session.profiles.first { it.id == hugo.id }.customisation.avatar == chosen }
        assertEquals(chosen, session.profiles.first { it.id == hugo.id }.customisation.avatar)
        val requests = URL(server.baseUrl().trimEnd('/') + "/_stub/requests").readText()
        // Matches an exact JSON fragment, so the method must come right before the path, with no
        // spaces, and the path must carry the session ticket and Hugo's id.
        assertTrue(requests, requests.contains("\"method\":\"PUT\",\"path\":\"/v1/profiles/${session.ticket}/profile/${hugo.id}\""))
        // Opens the user database through the module's provider, reads every profile while
        // blocking, and then closes it.
        val stored = DatabaseModule.provideUserDatabase(RuntimeEnvironment.getApplication()).let { db ->
            runBlocking { db.profileDao.findAll() }.also { db.close() }
        }
        assertEquals(chosen, stored.first { it.id == hugo.id }.customisation.avatar)
    }
}
