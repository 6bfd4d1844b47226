/*
 * Builds an UpdateUserBundle from the edit-account form and sends it with the ticket through
 * UserApi.updateUser.
 */
package app.usecase

import account.EditAccountFormState
import app.download.UserApi
import app.result.ApiResult
import com.ldf.solrevex.view.data.remote.bundle.UpdateUserBundle

class UpdateUserUseCase(
    private val userRepository: UserApi
) {

    suspend fun execute(
        ticket: String,
        formState: EditAccountFormState
    ): ApiResult<*> {
        val bundle = UpdateUserBundle(
            firstName = formState.firstName,
            lastName = formState.lastName,
            address = formState.address,
            zipcode = try {
                // A zipcode that does not parse as an Int, such as blank, "75A01" or one too large
                // for Int, is sent as null instead of failing the update; "01000" becomes 1000.
                formState.zipcode.toInt()
            } catch (e: Exception) {
                null
            },
            country = formState.country,
            city = formState.city,
            phone = formState.phone,
        )
        return userRepository.updateUser(ticket, bundle)
    }
}
