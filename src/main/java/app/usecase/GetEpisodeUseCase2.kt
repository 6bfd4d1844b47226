/*
 * Fetches one episode for a profile by passing ticket, profileId and episodeId unchanged to
 * ProgramApi.getEpisode.
 */
package app.usecase

import app.download.ProgramApi
import app.result.Result

class GetEpisodeUseCase2(
    private val audioRepository: ProgramApi
) {

    suspend fun execute(ticket: String, profileId: String, episodeId: String): Result = audioRepository.getEpisode(ticket, profileId, episodeId)
}
