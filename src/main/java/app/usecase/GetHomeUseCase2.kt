/*
 * Loads the home content for a profile through ProgramApi.getHome; forceRefresh defaults to false
 * when omitted.
 */
package app.usecase

import app.download.ProgramApi
import app.result.Result

class GetHomeUseCase2(
    private val audioRepository: ProgramApi
) {

    suspend fun execute(ticket: String, profileId: String, forceRefresh: Boolean = false): Result = audioRepository.getHome(ticket, profileId, forceRefresh)
}
