package app.repository

import app.remote.GameApi
import app.remote.SafeApiCaller
import app.source.GameSource
import com.ldf.solrevex.view.data.remote.dto.error.ErrorDTO
import kotlinx.coroutines.Dispatchers

/**
 * Every call runs on Dispatchers.IO through safeApiCall, with ErrorDTO as the error body type.
 * Each method maps one-to-one onto a GameApi call.
 */
class GameRepository(
    private val gameAPI: GameApi
) : GameSource {
    private var prefetchedHome: List<Any?>? = null

    override suspend fun getGameById(id: String, platform: String, locale: String) =
        SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
            gameAPI.getGameById(id, platform, locale)
        }

    override suspend fun getHome(persona: String, country: String, flux: Boolean) =
        SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
            gameAPI.getHome(persona, country, flux)
        }

    override suspend fun tokenize(url: String, device: String) =
        SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
            gameAPI.tokenize(url, device)
        }
}
