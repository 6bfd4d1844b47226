package app.billing

import app.result.Result
import com.ldf.solrevex.view.domain.model.Game
import com.ldf.gulli.view.presentation.ui.MainActivity

/**
 * The id is the last path segment, e.g. "game/42" gives "42". A failed lookup or null data opens
 * nothing and shows no error.
 */
internal suspend fun DeeplinkHandler.openGameDeeplink(deeplink: String, activity: MainActivity) {
    // Extract game ID from path
    val gameId = deeplink.substringAfterLast("/")

    // Get game using GetGameUseCase
    val result = getGameById.execute(gameId)

    // Open the game when it was found
    if (result is Result.Success) {
        (result.data as Game?)?.let { game ->
            openGame(activity, game)
        }
    }
}
