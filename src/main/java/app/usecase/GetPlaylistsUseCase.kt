/*
 * Fetches a program's playlists from ProgramApi.getPlaylists, forwarding ticket, profileId and
 * programId and returning the ApiResult unchanged.
 */
package app.usecase

import app.download.ProgramApi
import app.result.ApiResult

/**
 * Use case pour récupérer les playlists d'un programme
 */
class GetPlaylistsUseCase(
    private val audioRepository: ProgramApi
) {
    suspend fun execute(
        ticket: String,
        profileId: String,
        programId: String
    ): ApiResult<*> {
        return audioRepository.getPlaylists(
            ticket,
            profileId,
            programId
        )
    }
}
