/*
 * Loads the video home from PlaylistApi.getHome; isAfterPlay defaults to false and is forwarded
 * unchanged with ticket and profileId.
 */
package app.usecase

import app.download.PlaylistApi
import app.result.ApiResult

/**
 * Use case pour récupérer l'accueil vidéo
 */
class GetVideoHomeUseCase(
    private val videoRepository: PlaylistApi
) {
    suspend fun execute(ticket: String, profileId: String, isAfterPlay: Boolean = false): ApiResult<*> {
        return videoRepository.getHome(
            ticket,
            profileId,
            isAfterPlay
        )
    }
}
