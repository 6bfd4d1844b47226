/*
 * Sends the given newsletter list with the token to UserApi.updateNewsletters, unchanged, and
 * returns that call's Result.
 */
package app.usecase

import app.download.UserApi
import app.result.Result
import com.ldf.solrevex.view.domain.model.Newsletter

class UpdateNewslettersUseCase(
    private val userRepository: UserApi
) {

    suspend fun execute(token: String, newsletters: List<Newsletter>): Result = userRepository.updateNewsletters(token, newsletters)
}
