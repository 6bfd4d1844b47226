/*
 * Loads the home page from GameApi.getHome; isAfterPlay defaults to false and, like ticket and
 * profileId, is forwarded unchanged.
 */
package app.usecase

import app.download.GameApi
import app.result.ApiResult

/**
 * Use case pour récupérer la page d'accueil
 */
class GetHomeUseCase(
    private val gameRepository: GameApi
) {
    suspend fun execute(ticket: String, profileId: String, isAfterPlay: Boolean = false): ApiResult<*> {
        return gameRepository.getHome(
            ticket,
            profileId,
            isAfterPlay
        )
    }
}
