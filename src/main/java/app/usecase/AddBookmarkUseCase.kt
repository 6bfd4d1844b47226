/*
 * Forwards ticket, profileId and itemId in that order to ProfileApi.addBookmark and returns its
 * ApiResult unchanged, adding no checks or mapping of its own.
 */
package app.usecase

import app.download.ProfileApi
import app.result.ApiResult

/**
 * Use case pour ajouter un bookmark
 */
class AddBookmarkUseCase(
    private val profileRepository: ProfileApi
) {
    suspend fun execute(
        ticket: String,
        profileId: String,
        itemId: String  // mediaId
    ): ApiResult<*> {
        return profileRepository.addBookmark(
            ticket,
            profileId,
            itemId
        )
    }
}
