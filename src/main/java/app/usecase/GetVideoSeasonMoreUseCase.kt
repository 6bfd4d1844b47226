/*
 * Loads one page of a video program season's items from PlaylistApi.getSeasonMore.
 */
package app.usecase

import app.download.PlaylistApi
import app.result.ApiResult

/**
 * Use case pour récupérer les saisons d'un programme vidéo
 */
class GetVideoSeasonMoreUseCase(
    private val videoRepository: PlaylistApi
) : IndexedSuspendableAction() {
    /**
     * Same IndexedSuspendableAction signature as GetSeasonMoreUseCase, which uses ProgramApi, so
     * either can serve through the base type.
     */
    override suspend fun execute(
        ticket: String,
        profileId: String,
        programId: String,
        seasonId: String,
        page: Int
    ): ApiResult<*> {
        // The page size is fixed at 10.
        return videoRepository.getSeasonMore(
            ticket,
            profileId,
            programId,
            seasonId,
            page,
            10
        )
    }
}
