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
        // The path goes through Wd.D_2.P0 with "/video" before the request; page size is fixed at
        // 10.
        val trimmedPath = Wd.D_2.P0(path, "/video")
        return videoRepository.getPlaylist(
            ticket = ticket,
            profileId = profileId,
            path = trimmedPath,
            page = page,
            pageSize = 10
        )
    }
}
