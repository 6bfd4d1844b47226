/*
 * Asks GameApi for a token for one game and profile, returning the Result.
 */
package app.usecase

import app.download.GameApi
import app.result.Result

class TokenizeGame(private val gameRepository: GameApi) {

    suspend fun execute(gameId: String, profileId: String): Result {
        return gameRepository.tokenize(gameId, profileId)
    }
}
