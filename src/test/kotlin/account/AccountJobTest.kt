package account

import start.StoredLogin
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di3.DatabaseModule
import app.findaddress.FindAddressViewModel
import app.mapper.AccountMapper
import app.mapper.UserMapper
import app.password.ChangePasswordViewModel
import app.profile3.ProfileSessionManager
import app.remote.UserApi
import app.repository.UserRepositoryImpl
import app.result.ListResult2
import app.theme.DeleteAccountEvent
import app.theme.SaveAccountEvent
import app.usecase.LoginUseCase
import changeemail.ChangeEmailViewModel
import com.ldf.gulli.view.domain.model.PasswordNotMatching
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import com.ldf.solrevex.view.domain.model.NotParentError
import com.squareup.moshi.Moshi
import countryselect.CountrySelectViewModel
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import start.HostApp
import stubs.server.StubServer
import java.net.URL
import java.time.Duration

/** Job 48 (issue 17): the account screens' view models, as Hilt builds them for MainActivity, for a stored user on the stand-in. */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class AccountJobTest {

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

    private lateinit var activity: FragmentActivity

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
        fun visit(list: List<Fragment>): Unit = list.filter { it.isAdded }.forEach { all += it; visit(it.childFragmentManager.fragments) }
        visit(activity.supportFragmentManager.fragments)
        return all
    }

    private inline fun <reified T : ViewModel> model(): T = ViewModelProvider(activity)[T::class.java]

    private fun <T> collect(flow: Flow<T>): MutableList<T> = ArrayList<T>().also { seen ->
        GlobalScope.launch(Dispatchers.Main.immediate) { flow.collect { seen += it } }
    }

    /** Waits for the next state after Loading and returns it. */
    private fun <T> next(states: MutableList<T>, action: () -> Unit): T {
        states.clear()
        action()
        await({ "no answer: $states" }) { states.any { it !is ListResult2.Loading } }
        return states.first { it !is ListResult2.Loading }
    }

    private fun requests() = URL(server.baseUrl() + "_stub/requests").readText()

    @Test
    fun theAccountIsEditedAndDeleted() {
        StoredLogin.parent(server.baseUrl())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await({ "ChooseProfile not shown" }) { fragments().any { it is ChooseProfileFragment } }

        // Country picker, from the bundled countries file, narrowed by the typed query.
        val countries = model<CountrySelectViewModel>()
        await({ "no countries" }) { countries.countries.value.isNotEmpty() }
        countries.searchQuery("belg")
        await({ "search: ${countries.countries.value}" }) { countries.countries.value.map { it.code } == listOf("BE") }

        // Address search.
        val addresses = model<FindAddressViewModel>()
        addresses.onAddressChange("Rue des Lilas")
        await({ "no address found" }) { addresses.uiState.value.isNotEmpty() }
        val found = addresses.uiState.value.first()

        // Identity and address: refused until the parent box is ticked, then saved with the newsletters.
        val account = model<AccountViewModel>()
        val session = account.javaClass.getDeclaredField("session").apply { isAccessible = true }.get(account) as ProfileSessionManager
        val saved = collect(account.updateAccountState)
        account.onAddressChange(found.address)
        account.onZipcodeChange(found.zipcode)
        account.onCityChange(found.city)
        account.onCountryChange(countries.countries.value.single().code)
        account.onPhoneChange("0102030405")
        account.onPartnersChange(true)
        assertEquals(ListResult2.Failure(listOf(NotParentError)), next(saved) { account.onEvent(SaveAccountEvent) })
        account.onIsParentChange(true)
        account.onTermsChange(true)
        account.onDataTermsChange(true)
        assertEquals(ListResult2.Success(true), next(saved) { account.onEvent(SaveAccountEvent) })
        assertEquals(found.city, session.user.value!!.city)
        assertEquals("BE", session.user.value!!.country)
        assertTrue(requests(), requests().contains("/newsletters"))

        // Change e-mail.
        val email = model<ChangeEmailViewModel>()
        val emailStates = collect(email.uiState)
        email.onOldEmailChange("parent@example.com")
        email.onEmailChange("camille@example.com")
        email.onEmailValidationChange("camille@example.com")
        assertTrue(next(emailStates) { email.onValidate() } is ListResult2.Success<*>)
        assertEquals("camille@example.com", session.user.value!!.email)

        // Change password: a wrong current password and a mismatched confirmation are refused.
        val password = model<ChangePasswordViewModel>()
        val passwordStates = collect(password.uiState)
        password.onOldPasswordChange("Wrong#2024")
        password.onPasswordChange("Nouveau#2025")
        password.onPasswordValidationChange("Nouveau#2025")
        assertTrue(next(passwordStates) { password.onValidate() } is ListResult2.Failure)
        password.onOldPasswordChange("Parent#2024")
        password.onPasswordValidationChange("Nouveau#2026")
        assertEquals(ListResult2.Failure(listOf(PasswordNotMatching)), next(passwordStates) { password.onValidate() })
        password.onPasswordValidationChange("Nouveau#2025")
        assertTrue(next(passwordStates) { password.onValidate() } is ListResult2.Success<*>)

        // Delete the account: the session is cleared once the server confirms.
        val deleted = collect(account.deleteAccountState)
        assertEquals(ListResult2.Success(true), next(deleted) { account.onEvent(DeleteAccountEvent) })
        assertFalse(session.isLoggedIn)
        assertTrue(requests(), requests().contains("\"DELETE\""))
    }
}
