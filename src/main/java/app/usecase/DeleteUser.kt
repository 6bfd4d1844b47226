/*
 * Deletes a user account by id through UserApi and returns its Result.
 */
package app.usecase

import app.download.UserApi
import app.result.Result

class DeleteUser(private val userRepository: UserApi) {

    suspend fun execute(userId: String): Result {
        return userRepository.deleteUser(userId)
    }
}
