/*
 * Fetches player suggestions for a video from PlaylistApi.getPlayerSuggestions, forwarding ticket,
 * profileId and videoId and returning the ApiResult unchanged.
 */
package app.usecase

import app.download.PlaylistApi
import app.result.ApiResult

/**
 * Use case pour récupérer les suggestions du player
 */
class GetPlayerSuggestionsUseCase(
    private val videoRepository: PlaylistApi
) {
    suspend fun execute(
        ticket: String,
        profileId: String,
        videoId: String
    ): ApiResult<*> {
        return videoRepository.getPlayerSuggestions(
            ticket,
            profileId,
            videoId
        )
    }
}
