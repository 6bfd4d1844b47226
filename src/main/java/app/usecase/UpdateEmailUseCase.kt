/*
 * Changes the account email. The new address is wrapped in an UpdateEmailBundle, then sent with
 * the token through UserApi.updateEmail.
 */
package app.usecase

import app.download.UserApi
import app.result.Result
import com.ldf.solrevex.view.data.remote.bundle.UpdateEmailBundle

class UpdateEmailUseCase(
    private val userRepository: UserApi
) {

    suspend fun execute(token: String, newEmail: String): Result {
        val updateEmailBundle = UpdateEmailBundle(newEmail)
        return userRepository.updateEmail(token, updateEmailBundle)
    }
}
