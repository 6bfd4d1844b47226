/*
 * Requests the alphabet for one profile by passing the token and profileId unchanged to
 * SearchApi.getAlphabet.
 */
package app.usecase

import app.download.SearchApi
import app.result.Result

class GetAlphabetUseCase(
    private val searchRepository: SearchApi
) {

    suspend fun execute(token: String, profileId: String): Result = searchRepository.getAlphabet(token, profileId)
}
