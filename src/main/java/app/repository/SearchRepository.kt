package app.repository

import app.domain.SearchRepositoryContract
import app.download.SearchApi
import app.mapper.toMobile
import app.remote.SafeApiCaller
import com.ldf.solrevex.view.data.remote.bundle.TextualSearchBundle
import com.ldf.solrevex.view.data.remote.dto.error.ErrorDTO
import kotlinx.coroutines.Dispatchers

/**
 * Every call runs its API request on Dispatchers.IO through SafeApiCaller, with ErrorDTO as the
 * error type.
 */
class SearchRepository(
    private val searchAPI: SearchApi
) : SearchRepositoryContract {

    override suspend fun getAlphabet(id: String, language: String) = 
        SafeApiCaller.safeApiCall<ErrorDTO, List<String>>(
            context = Dispatchers.IO,
            error = ErrorDTO::class.java,
            block = { searchAPI.getAlphabet(id, language) }
        )

    /**
     * Mapping happens inside the block, so it also runs on IO within the wrapped call.
     */
    override suspend fun getRecommendations(platform: String, language: String) = 
        SafeApiCaller.safeApiCall<ErrorDTO, List<Content>>(
            context = Dispatchers.IO,
            error = ErrorDTO::class.java,
            block = { 
                searchAPI.getRecommendations(platform, language).map { it.toMobile() }
            }
        )

    override suspend fun textualSearch(search: String, language: String, param: TextualSearchBundle) = 
        SafeApiCaller.safeApiCall<ErrorDTO, List<Content>>(
            context = Dispatchers.IO,
            error = ErrorDTO::class.java,
            block = { 
                searchAPI.textualSearch(search, language, param).map { it.toMobile() }
            }
        )
}
