/*
 * Loads one page of a video list from PlaylistApi.getList.
 */
package app.usecase

import app.download.PlaylistApi
import app.result.ApiResult

/**
 * Use case pour récupérer une liste de vidéos avec pagination
 */
class GetVideoListUseCase(
    private val videoRepository: PlaylistApi
) {
    /**
     * pageSize comes from the caller rather than being fixed at 10; filters defaults to null, and
     * all six arguments pass through in order.
     */
    suspend fun execute(
        ticket: String,
        profileId: String,
        listId: String,
        page: Int,
        pageSize: Int,
        filters: Map<String, String>? = null
    ): ApiResult<*> {
        return videoRepository.getList(
            ticket,
            profileId,
            listId,
            page,
            pageSize,
            filters
        )
    }
}
