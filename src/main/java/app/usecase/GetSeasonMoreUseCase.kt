/*
 * Loads one page of a program season's items from ProgramApi.getSeasonMore.
 */
package app.usecase

import app.download.ProgramApi
import app.result.ApiResult

/**
 * Use case pour récupérer les saisons d'un programme
 */
class GetSeasonMoreUseCase(
    private val audioRepository: ProgramApi
) : IndexedSuspendableAction() {
    /**
     * Same IndexedSuspendableAction signature as GetVideoSeasonMoreUseCase, which uses
     * PlaylistApi, so either can serve through the base type.
     */
    override suspend fun execute(
        ticket: String,
        profileId: String,
        programId: String,
        seasonId: String,
        page: Int
    ): ApiResult<*> {
        // The page size is fixed at 10.
        return audioRepository.getSeasonMore(
            ticket,
            profileId,
            programId,
            seasonId,
            page,
            10
        )
    }
}
