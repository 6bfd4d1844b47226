/*
 * Changes the account password. It packs the current password, the new one and its confirmation
 * into one UpdatePasswordBundle in that order, then calls UserApi.updatePassword.
 */
package app.usecase

import app.download.UserApi
import app.result.Result
import com.ldf.solrevex.view.data.remote.bundle.UpdatePasswordBundle

class UpdatePasswordUseCase(
    private val userRepository: UserApi
) {

    suspend fun execute(token: String, currentPassword: String, newPassword: String, newPasswordConfirmation: String): Result {
        // No match between newPassword and newPasswordConfirmation is checked here; both are
        // forwarded as given.
        val updatePasswordBundle = UpdatePasswordBundle(currentPassword, newPassword, newPasswordConfirmation)
        return userRepository.updatePassword(token, updatePasswordBundle)
    }
}
