/*
 * Asks PlaylistApi to tokenize one media id with the given token, and returns its Result
 * unchanged.
 */
package app.usecase

import app.download.PlaylistApi
import app.result.Result

class TokenizeUseCase(
    private val videoRepository: PlaylistApi
) {

    suspend fun execute(token: String, mediaId: String): Result = videoRepository.tokenize(token, mediaId)
}
