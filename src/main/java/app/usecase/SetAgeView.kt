/*
 * Forwards a ready-built AgeViewBundle for a user's profile to ProfileApi and returns its Result
 * unchanged.
 */
package app.usecase

import app.download.ProfileApi
import app.result.Result
import com.ldf.solrevex.view.data.remote.bundle.AgeViewBundle

class SetAgeView(private val profileRepository: ProfileApi) {

    suspend fun execute(userId: String, profileId: String, ageViewBundle: AgeViewBundle): Result {
        return profileRepository.setAgeView(userId, profileId, ageViewBundle)
    }
}
