/*
 * Runs a text search for a user's profile by passing the prepared TextualSearchBundle straight to
 * SearchApi and returning its Result.
 */
package app.usecase

import app.download.SearchApi
import app.result.Result
import com.ldf.solrevex.view.data.remote.bundle.TextualSearchBundle

class TextualSearch(private val searchRepository: SearchApi) {

    suspend fun execute(
        userId: String, profileId: String,
        textualSearchBundle: TextualSearchBundle
    ): Result {
        return searchRepository.textualSearch(userId, profileId, textualSearchBundle)
    }
}
