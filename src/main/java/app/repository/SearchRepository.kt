/*
 * Implements the aliased search source by running each search API call inside
 * SafeApiCaller.safeApiCall on Dispatchers.IO, with ErrorDTO as the error class. Recommendations
 * and textual search map every returned DTO through ContentDtoMapper. The alphabet list is built
 * by AlphabetListFetcher, which is handed this repository.
 */
package app.repository

import app.download.SearchApi as SearchSource
import app.mapper.ContentDtoMapper
import app.remote.SearchApi
import app.remote.SafeApiCaller
import com.ldf.solrevex.view.data.remote.bundle.TextualSearchBundle
import com.ldf.solrevex.view.data.remote.dto.error.ErrorDTO
import kotlinx.coroutines.Dispatchers

class SearchRepository(
    internal val searchApi: SearchApi
) : SearchSource {

    override suspend fun getAlphabet(id: String, language: String) = 
        SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
            // The fetcher is constructed and invoked at once, so every call uses a new instance.
            AlphabetListFetcher(this, id, language)()
        }

    override suspend fun getRecommendations(platform: String, language: String) = 
        SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
                searchApi.getRecommendations(platform, language).map(ContentDtoMapper::toMobile)
        }

    override suspend fun textualSearch(search: String, language: String, param: TextualSearchBundle) = 
        SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
                searchApi.textualSearch(search, language, param).map(ContentDtoMapper::toMobile)
        }
}
