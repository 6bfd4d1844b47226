/*
 * Implements the game source by running each lookup on the IO dispatcher inside
 * SafeApiCaller.safeApiCall, with ErrorDTO as the error type.
 */
package app.repository

import app.remote.GameApi
import app.remote.SafeApiCaller
import app.download.GameApi as GameSource
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.solrevex.view.data.remote.dto.error.ErrorDTO
import kotlinx.coroutines.Dispatchers

class GameRepository(
    internal val gameAPI: GameApi
) : GameSource {
    /**
     * Internal and mutable so that code elsewhere in the module can set or read it.
     */
    internal var prefetchedHome: List<Block>? = null

    override suspend fun getGameById(id: String, platform: String, locale: String) =
        SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
            getGameById(gameAPI, id, platform, locale)
        }

    override suspend fun getHome(persona: String, country: String, flux: Boolean) =
        SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
            // The fetcher receives the repository itself rather than just gameAPI, so it can reach
            // the repository's internal members; tokenize below does the same.
            HomeBlocksFetcher(this, persona, country, flux).fetch()
        }

    override suspend fun tokenize(url: String, device: String) =
        SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
            TokenizeFetcher(this, url, device).fetch()
        }
}
