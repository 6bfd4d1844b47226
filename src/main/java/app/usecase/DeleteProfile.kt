/*
 * Deletes a user's profile through ProfileApi and hands back the Result unchanged.
 */
package app.usecase

import app.download.ProfileApi
import app.result.Result

class DeleteProfile(private val profileRepository: ProfileApi) {

    suspend fun execute(userId: String, profileId: String): Result {
        return profileRepository.deleteProfile(userId, profileId)
    }
}
