/*
 * Fetches a program's details through PlaylistApi.getProgramDetails.
 */
package app.usecase

import app.download.PlaylistApi
import app.result.ApiResult

/**
 * Use case pour récupérer les détails d'un programme
 */
class GetProgramDetailsUseCase(
    private val videoRepository: PlaylistApi
) : SuspendableAction() {
    /**
     * Overrides SuspendableAction's four-string execute, so callers can hold this as that base
     * type; path is forwarded untouched.
     */
    override suspend fun execute(
        ticket: String,
        profileId: String,
        programId: String,
        path: String
    ): ApiResult<*> {
        return videoRepository.getProgramDetails(
            ticket,
            profileId,
            programId,
            path
        )
    }
}
