/*
 * Asks ProgramApi for a token for one media item and profile, returning its Result.
 */
package app.usecase

import app.download.ProgramApi
import app.result.Result

class TokenizeAudio(private val audioRepository: ProgramApi) {

    suspend fun execute(mediaId: String, profileId: String): Result {
        return audioRepository.tokenize(mediaId, profileId)
    }
}
