/*
 * Fetches one episode by mediaId from PlaylistApi.getEpisode, passing ticket, profileId and
 * mediaId through and returning the ApiResult as is.
 */
package app.usecase

import app.download.PlaylistApi
import app.result.ApiResult

/**
 * Use case pour récupérer un épisode vidéo
 */
class GetEpisodeUseCase(
    private val videoRepository: PlaylistApi
) {
    suspend fun execute(
        ticket: String,
        profileId: String,
        mediaId: String
    ): ApiResult<*> {
        return videoRepository.getEpisode(
            ticket,
            profileId,
            mediaId
        )
    }
}
