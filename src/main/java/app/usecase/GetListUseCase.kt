/*
 * Loads one page of a list from ProgramApi.getList.
 */
package app.usecase

import app.download.ProgramApi
import app.result.ApiResult

/**
 * Use case pour récupérer une liste de contenus audio avec pagination
 */
class GetListUseCase(
    private val audioRepository: ProgramApi
) {
    /**
     * Unlike the fixed-size use cases, pageSize comes from the caller; filters defaults to null,
     * and all six arguments pass through in order.
     */
    suspend fun execute(
        ticket: String,
        profileId: String,
        listId: String,
        page: Int,
        pageSize: Int,
        filters: Map<String, String>? = null
    ): ApiResult<*> {
        return audioRepository.getList(
            ticket,
            profileId,
            listId,
            page,
            pageSize,
            filters
        )
    }
}
