/*
 * Wraps the login and password in a LoginBundle and sends it through UserApi, returning the Result
 * unchanged.
 */
package app.usecase

import app.download.UserApi
import app.result.Result
import com.ldf.solrevex.view.data.remote.bundle.LoginBundle

class LoginUseCase(private val userRepository: UserApi) {

    suspend fun execute(login: String, password: String): Result {
        val loginBundle = LoginBundle(login, password)
        return userRepository.login(loginBundle)
    }
}
