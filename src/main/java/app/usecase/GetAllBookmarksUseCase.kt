/*
 * Fetches every bookmark for one profile by passing the token and profileId unchanged to
 * ProfileApi.getAllBookmarks.
 */
package app.usecase

import app.download.ProfileApi
import app.result.Result

class GetAllBookmarksUseCase(
    private val profileRepository: ProfileApi
) {

    suspend fun execute(token: String, profileId: String): Result = profileRepository.getAllBookmarks(token, profileId)
}
