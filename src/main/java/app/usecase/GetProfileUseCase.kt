/*
 * Returns ProfileApi.getProfile's ApiResult for the given ticket and profileId, unchanged.
 */
package app.usecase

import app.download.ProfileApi
import app.result.ApiResult

/**
 * Use case pour récupérer le profil
 */
class GetProfileUseCase(
    private val profileRepository: ProfileApi
) {
    suspend fun execute(ticket: String, profileId: String): ApiResult<*> {
        return profileRepository.getProfile(ticket, profileId)
    }
}
