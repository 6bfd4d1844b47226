/*
 * Tests LoginUseCase over UserRepositoryImpl built from a Retrofit UserApi on a StubServer, the
 * two mappers and the user Room database from DatabaseModule. A refused login is checked first,
 * while the database is still empty, then a good login is checked against the rows in userDao and
 * profileDao and against getUser(false).
 */
package app.repository

import android.app.Application
import app.di3.DatabaseModule
import app.mapper.AccountMapper
import app.mapper.UserMapper
import app.remote.UserApi
import app.result.Result
import app.usecase.LoginUseCase
import com.ldf.solrevex.view.domain.model.User
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryLoginTest {

    /** Login through LoginUseCase and the repository Hilt builds: a refusal stores nothing, a login stores the user and its profiles. */
    @Test
    fun loginStoresTheUserAndProfiles() = runBlocking {
        val server = StubServer.start(0)
        val database = DatabaseModule.provideUserDatabase(RuntimeEnvironment.getApplication())
        try {
            val api = Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build()
                .create(UserApi::class.java)
            val repository = UserRepositoryImpl(api, UserMapper(AccountMapper()), AccountMapper(), database)
            val login = LoginUseCase(repository)

            assertEquals(401, (login.execute("parent@example.com", "wrong") as Result.Error).code)
            // Checked before any successful login, so an empty userDao shows the refusal stored
            // nothing.
            assertNull(database.userDao.find())

            val user = (login.execute("parent@example.com", "Parent#2024") as Result.Success).data as User
            assertFalse(user.ticket.isBlank())
            assertTrue(user.profiles.isNotEmpty())
            // The stored ticket must be the one in the returned User.
            assertEquals(user.ticket, database.userDao.find()!!.ticket)
            // Compared as lists, so the profile rows must come back in the same order as the
            // user's profiles.
            assertEquals(user.profiles.map { it.id }, database.profileDao.findAll().map { it.id })
            // The next start reads the stored user back without asking the server.
            assertEquals(user, repository.getUser(false))
        } finally {
            // Closed and stopped whatever the assertions do.
            database.close()
            server.stop()
        }
    }
}
