/*
 * Deletes one bookmark of a user's profile through ProfileApi and returns the Result it gives.
 */
package app.usecase

import app.download.ProfileApi
import app.result.Result

class DeleteBookmark(private val profileRepository: ProfileApi) {

    suspend fun execute(userId: String, profileId: String, bookmarkId: String): Result {
        return profileRepository.deleteBookmark(userId, profileId, bookmarkId)
    }
}
