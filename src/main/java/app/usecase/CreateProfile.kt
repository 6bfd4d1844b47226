/*
 * Builds a profile-creation request for a user and sends it through ProfileApi, returning its
 * Result unchanged.
 */
package app.usecase

import app.download.ProfileApi
import com.ldf.solrevex.view.data.remote.bundle.CreateProfileBundle
import app.result.Result

class CreateProfile(private val profileRepository: ProfileApi) {

    suspend fun execute(
        userId: String,
        firstname: String,
        birthdate: String,
        gender: String
    ): Result {
        // Slashes in the birthdate become dashes, so a/b/c becomes a-b-c, and other characters
        // pass as given.
        val createProfileBundle =
            CreateProfileBundle(firstname, birthdate.replace('/', '-'), gender)
        return profileRepository.createProfile(userId, createProfileBundle)
    }
}
