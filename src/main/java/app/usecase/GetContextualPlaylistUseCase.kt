/*
 * Requests one page of the contextual playlist for a media item through PlaylistApi.
 */
package app.usecase

import app.download.PlaylistApi
import app.result.ApiResult

/**
 * Use case pour récupérer la playlist contextuelle
 */
class GetContextualPlaylistUseCase(
    private val videoRepository: PlaylistApi
) {
    suspend fun execute(
        ticket: String,
        profileId: String,
        mediaId: String,
        page: Int
    ): ApiResult<*> {
        // The page size is fixed at 10 here, so callers choose only the page number.
        return videoRepository.getContextualPlaylist(
            ticket,
            profileId,
            mediaId,
            page,
            10
        )
    }
}
