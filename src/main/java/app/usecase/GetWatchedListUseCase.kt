/*
 * Fetches one page of a profile's watched list from ProfileApi.getWatchedList.
 */
package app.usecase

import app.download.ProfileApi
import app.result.ApiResult

/**
 * Use case pour récupérer la liste des vidéos regardées
 */
class GetWatchedListUseCase(
    private val profileRepository: ProfileApi
) {
    /**
     * Both page and pageSize come from the caller and are forwarded unchanged.
     */
    suspend fun execute(
        ticket: String,
        profileId: String,
        page: Int,
        pageSize: Int
    ): ApiResult<*> {
        return profileRepository.getWatchedList(
            ticket,
            profileId,
            page,
            pageSize
        )
    }
}
