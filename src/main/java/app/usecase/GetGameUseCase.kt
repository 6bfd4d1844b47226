/*
 * Fetches a game by ID, taking the ticket and profile ID from ProfileSessionManager instead of
 * from the caller.
 */
package app.usecase

import app.download.GameApi
import app.profile3.ProfileSessionManager
import app.result.ApiResult

/**
 * Use case pour récupérer un jeu spécifique
 */
class GetGameUseCase(
    private val gameRepository: GameApi,
    private val sessionManager: ProfileSessionManager
) {
    suspend fun execute(gameId: String): ApiResult<*> {
        // A null session ticket becomes an empty string, so getGameById is still called.
        val ticket = sessionManager.ticket ?: ""
        val profileId = sessionManager.profileId
        
        return gameRepository.getGameById(
            ticket,
            profileId,
            gameId
        )
    }
}
