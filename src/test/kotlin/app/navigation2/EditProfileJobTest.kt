package app.navigation2

import start.StoredLogin
import android.graphics.Rect
import android.os.Looper
import app.home.HomeRun
import android.graphics.drawable.VectorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di3.DatabaseModule
import app.mapper.AccountMapper
import app.mapper.UserMapper
import app.remote.UserApi
import app.repository.UserRepositoryImpl
import app.ui.birthdate.BirthdateBottomSheet
import app.ui4.SwitchState
import app.usecase.LoginUseCase
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaFragment
import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileContext
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileSource
import com.ldf.solrevex.view.domain.model.godModeEnabled
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import start.HostApp
import stubs.server.StubServer
import java.net.URL
import java.time.Duration

/** Job 19: create, edit and delete a profile on the edit screen, against the stand-in and the local database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "w360dp-h640dp")
class EditProfileJobTest {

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

    private fun shown(activity: FragmentActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.fragments.orEmpty()

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The screen's buttons go through a click throttle that drops taps within 400 ms of the last one. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** "METHOD path" of each request the stand-in received. */
    private fun requests(): List<String> {
        val all = JSONArray(URL(server.baseUrl().trimEnd('/') + "/_stub/requests").readText())
        return (0 until all.length()).map { all.getJSONObject(it).let { r -> r.getString("method") + " " + r.getString("path") } }
    }

    private fun FormInput.field() = findViewById<EditText>(R.id.edit_text)!!
    private fun FormInput.error() = findViewById<TextView>(R.id.tv_error)!!

    private fun storedProfiles() = DatabaseModule.provideUserDatabase(RuntimeEnvironment.getApplication()).let { db ->
        runBlocking { db.profileDao.findAll() }.also { db.close() }
    }

    @Test
    fun aProfileIsCreatedEditedAndDeletedOnTheServerAndLocally() {
        StoredLogin.parent(server.baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { shown(activity).any { it is ChooseProfileFragment } }
        val session = shown(activity).filterIsInstance<ChooseProfileFragment>().single().sessionManager
        val ticket = session.ticket!!
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

        // Create from the parental root's "+" (its row takes the tap): the empty form is refused, the birth date only comes from the picker, capped at today.
        tap(HomeRun.toParentalRoot(activity).requireView().findViewById<View>(R.id.btn_add).parent as View)
        until { shown(activity).any { it is EditProfileFragment } }
        val create = shown(activity).filterIsInstance<EditProfileFragment>().single()
        val form = create.binding
        tap(form.btnValidate)
        until { form.inputPseudo.error().visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, form.inputPseudo.error().visibility)
        assertEquals(View.VISIBLE, form.inputBirthdate.error().visibility)
        // On a phone's screen the form shows both fields and the first one's error under it.
        listOf(form.inputPseudo, form.inputPseudo.error(), form.inputBirthdate).forEach(HomeRun::assertOnScreen)
        assertEquals(View.GONE, form.btnDeleteProfile.visibility)
        assertFalse(form.inputBirthdate.field().isFocusable)
        form.inputBirthdate.field().performClick()
        until { create.parentFragmentManager.findFragmentByTag("DateInput")?.view != null }
        val picker = (create.parentFragmentManager.findFragmentByTag("DateInput") as BirthdateBottomSheet).binding
        assertTrue(picker.spinner.maxDate <= System.currentTimeMillis())
        picker.spinner.updateDate(2015, 2, 5)
        // The sheet's button is in sight on a phone's screen, under the picker.
        HomeRun.assertOnScreen(picker.btnValidate)
        picker.btnValidate.performClick()
        assertEquals("05/03/2015", form.inputBirthdate.field().text.toString())
        form.inputPseudo.field().setText("Zoé")
        // Weekdays without a limit; the weekend keeps the 6 h default.
        val noLimit = form.switchWatchTimeNoLimit.getChildAt(0)
        assertEquals(SwitchState.OFF, form.switchWatchTimeNoLimit.state)
        noLimit.performClick()
        tap(form.btnValidate)
        until { session.profiles.any { it.firstName == "Zoé" && it.permissions.saturday == 21600 } }
        val zoe = session.profiles.first { it.firstName == "Zoé" }
        assertEquals(-1, zoe.permissions.monday)
        // A created profile goes on to the age selector.
        until { shown(activity).any { it is DrabeRaFragment } }
        listOf("POST /v1/profiles/$ticket", "POST /v1/profiles/$ticket/profile/${zoe.id}/parentalcontrol",
            "POST /v1/profiles/$ticket/profile/${zoe.id}/godmode", "POST /v1/profiles/$ticket/profile/${zoe.id}/ageview").forEach {
            assertTrue("$it not sent: ${requests()}", requests().contains(it))
        }
        storedProfiles().first { it.id == zoe.id }.let {
            assertEquals("05/03/2015", it.birthdate)
            assertEquals(-1, it.permissions.monday)
        }
        // The age chosen, the parental root lists her in sight.
        tap(shown(activity).filterIsInstance<DrabeRaFragment>().single().binding.btnSelect)
        val list = HomeRun.shown<ParentalRootFragment>(activity).binding.profilesRecyclerView
        fun zoeRow() = ArrayList<View>().also { list.findViewsWithText(it, "Zoé", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        until { zoeRow() != null }
        HomeRun.assertOnScreen(zoeRow() ?: throw AssertionError("Zoé not in the parental root's list"))

        // Edit: a new first name and god mode switched off.
        nav.navigate(R.id.editProfileFragment, EditProfileFragmentArgs(EditProfileSource.PARENTAL, zoe.id, EditProfileContext.PARENTAL).toBundle())
        until { shown(activity).any { it is EditProfileFragment && it !== create && it.view != null } }
        val edit = shown(activity).filterIsInstance<EditProfileFragment>().first { it !== create }
        assertTrue(session.profiles.first { it.id == zoe.id }.godModeEnabled)
        edit.binding.inputPseudo.field().setText("Zoë")
        // The edit button shows its pencil, the "Mode test" row its eye (both were plain squares).
        assertTrue(edit.binding.btnEdit.drawable is VectorDrawable)
        assertTrue(edit.binding.editOnlyMenu.getChildAt(0).findViewById<ImageView>(R.id.ic_start).drawable is VectorDrawable)
        edit.binding.editOnlyMenu.getChildAt(0).findViewById<View>(R.id.item_root).performClick()
        val toasts = ShadowToast.shownToastCount()
        tap(edit.binding.btnValidate)
        until { session.profiles.any { it.firstName == "Zoë" && !it.godModeEnabled } && ShadowToast.shownToastCount() > toasts }
        assertEquals("Le profil a été modifié.", ShadowToast.getTextOfLatestToast())
        assertTrue(requests().contains("PUT /v1/profiles/$ticket/profile/${zoe.id}"))
        storedProfiles().first { it.id == zoe.id }.let {
            assertEquals("Zoë", it.firstName)
            assertEquals(0, it.customisation.godMode)
        }

        // Delete: the form scrolls down to its delete button (the edit form hides the creation texts), asks first, then the server and the session drop the profile.
        assertEquals(View.GONE, edit.binding.tvDesc.visibility)
        edit.binding.scrollview.fullScroll(View.FOCUS_DOWN)
        // The name stands on its header band: the rows scroll under the band's edge, not under the name.
        assertTrue(Rect().also(edit.binding.bgTopGradient::getHitRect).contains(Rect().also(edit.binding.tvTitle::getHitRect)))
        HomeRun.assertOnScreen(edit.binding.btnDeleteProfile)
        // The "Tu as grandi ?" card shows the profile's age on it (the age icon lay under the card).
        edit.binding.updateCard.run { assertTrue("icon ${icon.top}-${icon.bottom}, card ${card.top}-${card.bottom}", icon.top >= card.top && icon.bottom <= card.bottom) }
        tap(edit.binding.btnDeleteProfile)
        until { edit.parentFragmentManager.findFragmentByTag(CreateProfileWarningBottomSheet.TAG)?.view != null }
        val sheet = edit.parentFragmentManager.findFragmentByTag(CreateProfileWarningBottomSheet.TAG) as DeleteProfileBottomSheet
        assertFalse(requests().contains("DELETE /v1/profiles/$ticket/profile/${zoe.id}"))
        sheet.binding.btnValidate.performClick()
        until { session.profiles.none { it.id == zoe.id } }
        assertTrue(requests().contains("DELETE /v1/profiles/$ticket/profile/${zoe.id}"))
        assertEquals(setOf("Léa", "Hugo"), session.profiles.map { it.firstName }.toSet())
    }
}
