package app.usecase

import app.download.PlaylistApi
import app.result.ApiResult

/**
 * Use case pour récupérer une playlist vidéo avec pagination
 */
class GetPlaylistUseCase(
    private val videoRepository: PlaylistApi
) {
    suspend fun execute(
        ticket: String,
        profileId: String,
        path: String,
        page: Int
    ): ApiResult<*> {
        // The path loses its "/video" prefix before the request; page size is fixed at 10.
        val trimmedPath = path.removePrefix("/video")
        return videoRepository.getPlaylist(
            ticket,
            profileId,
            trimmedPath,
            page,
            10
        )
    }
}
