/*
 * Requests one page of a playlist's details through ProgramApi.getPlaylistDetails.
 */
package app.usecase

import app.download.ProgramApi
import app.result.ApiResult

/**
 * Use case pour récupérer les détails d'une playlist
 */
class GetPlaylistDetailsUseCase(
    private val audioRepository: ProgramApi
) {
    suspend fun execute(
        ticket: String,
        profileId: String,
        playlistId: String,
        page: Int
    ): ApiResult<*> {
        // The page size is fixed at 10; only the page number comes from the caller.
        return audioRepository.getPlaylistDetails(
            ticket,
            profileId,
            playlistId,
            page,
            10
        )
    }
}
