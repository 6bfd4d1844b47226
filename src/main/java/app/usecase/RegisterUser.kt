/*
 * Sends the email, password and repeated password to UserApi as a RegisterBundle, and nothing here
 * checks that the two passwords match.
 */
package app.usecase

import app.download.UserApi
import app.result.Result
import com.ldf.solrevex.view.data.remote.bundle.RegisterBundle

class RegisterUser(private val userRepository: UserApi) {

    suspend fun execute(email: String, password: String, repeat: String): Result {
        val registerBundle = RegisterBundle(email, password, repeat)
        return userRepository.register(registerBundle)
    }
}
