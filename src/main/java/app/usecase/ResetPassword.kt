/*
 * Asks UserApi to start a password reset for an email and returns its Result.
 */
package app.usecase

import app.download.UserApi
import app.result.Result

class ResetPassword(private val userRepository: UserApi) {

    suspend fun execute(email: String): Result {
        return userRepository.resetPassword(email)
    }
}
