/*
 * Runs UserApi.login through SafeApiCaller.safeApiCall on Dispatchers.IO against a StubServer and
 * checks three outcomes: Result.Success holding a UserDTO, Result.Error with code 401 and an
 * invalid_credentials key, and the NetworkFailure object once the server is stopped.
 */
package app.remote

import app.result.NetworkFailure
import app.result.Result
import com.ldf.gulli.view.domain.model.ApiError
import com.ldf.solrevex.view.data.remote.bundle.LoginBundle
import com.ldf.solrevex.view.data.remote.dto.UserDTO
import com.ldf.solrevex.view.data.remote.dto.error.ErrorDTO
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

class SafeApiCallerTest {

    /** Login through UserApi and safeApiCall: the user, the server's refusal as its errors, no network. */
    @Test
    fun loginAnswersUserErrorsOrNetworkFailure() {
        val server = StubServer.start(0)
        val api = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(UserApi::class.java)
        // runBlocking gives each call the coroutine safeApiCall runs in, since the test itself is
        // not one.
        fun login(password: String) = runBlocking {
            SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) { api.login(LoginBundle("parent@example.com", password)) }
        }
        try {
            val ok = login("Parent#2024")
            val user = (ok as Result.Success).data as UserDTO
            assertFalse(user.ticket.isNullOrBlank())
            assertTrue(user.profiles.orEmpty().isNotEmpty())

            val refused = login("wrong") as Result.Error
            assertEquals(401, refused.code)
            assertEquals("invalid_credentials", (refused.errors!!.single() as ApiError).key)
        } finally {
            // The server stops in finally, so the last call below meets a stopped server.
            server.stop()
        }
        // assertSame: the result is the NetworkFailure object itself, not a Result.Error.
        assertSame(NetworkFailure, login("Parent#2024"))
    }
}
