/*
 * Forwards a ThemeBundle for a user's profile to ProfileApi unchanged and returns the Result it
 * gives.
 */
package app.usecase

import app.download.ProfileApi
import app.result.Result
import com.ldf.solrevex.view.data.remote.bundle.ThemeBundle

class SetTheme(private val profileRepository: ProfileApi) {

    suspend fun execute(userId: String, profileId: String, themeBundle: ThemeBundle): Result {
        return profileRepository.setTheme(userId, profileId, themeBundle)
    }
}
