/*
 * Builds a tokenization URL from the configured host and version, ending with the payload as the
 * last path segment. It calls the game API with that URL and the client key. It maps the first
 * result, or returns null when the response is empty.
 */
package app.repository

import app.billing.AppConfig
import app.mapper.toMobile
import com.ldf.solrevex.view.domain.model.TokenizationResult

class TokenizeFetcher(
    private val repository: GameRepository,
    private val payload: String,
    private val clientKey: String,
) {
    suspend fun fetch(): TokenizationResult? {
        val url = "${AppConfig.config.tokenization.host}/${AppConfig.config.tokenization.version}/v2/secure/tokenize/$payload"
        return repository.gameAPI.tokenize(url, "YOUR_TOKENIZATION_CLIENT_ID", clientKey).firstOrNull()
            ?.toMobile()
    }
}
