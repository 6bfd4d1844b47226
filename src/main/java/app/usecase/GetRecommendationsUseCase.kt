package app.usecase

import app.download.SearchApi
import app.result.ApiResult

/**
 * Use case pour récupérer les recommandations de recherche
 */
class GetRecommendationsUseCase(
    private val searchRepository: SearchApi
) {
    /**
     * Forwards the ticket and profile ID without any checks.
     */
    suspend fun execute(ticket: String, profileId: String): ApiResult<*> {
        return searchRepository.getRecommendations(ticket, profileId)
    }
}
