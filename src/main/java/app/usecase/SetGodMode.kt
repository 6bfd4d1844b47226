/*
 * Turns a profile's god-mode flag on or off through ProfileApi and returns the Result.
 */
package app.usecase

import app.download.ProfileApi
import app.result.Result
import com.ldf.solrevex.view.data.remote.bundle.GodModeBundle

class SetGodMode(private val profileRepository: ProfileApi) {

    suspend fun execute(userId: String, profileId: String, enable: Boolean): Result {
        // The flag travels as an integer, where true sends 1 and false sends 0.
        val bundle = GodModeBundle(if (enable) 1 else 0)
        return profileRepository.setGodMode(userId, profileId, bundle)
    }
}
