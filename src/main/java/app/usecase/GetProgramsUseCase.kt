/*
 * Loads all programs through PlaylistApi, reading the credentials from the session instead of
 * taking them from the caller.
 */
package app.usecase

import app.download.PlaylistApi
import app.profile3.ProfileSessionManager
import app.result.Result

class GetProgramsUseCase(
    private val videoRepository: PlaylistApi,
    private val session: ProfileSessionManager
) {

    suspend fun execute(forceRefresh: Boolean = false): Result {
        // The session is read on every call. A null ticket is sent on as an empty string, so the
        // request is still made.
        val authToken = session.ticket ?: ""
        val profileId = session.profileId
        return videoRepository.getAllProgram(authToken, profileId, forceRefresh)
    }
}
