package app.usecase

import app.download.ProfileApi
import app.download.TutorialStore
import app.result.Result
import com.ldf.solrevex.view.data.remote.bundle.UpdateProfileBundle
import com.ldf.solrevex.view.domain.model.Profile

/**
 * Saves a profile's first name, birthdate and avatar through ProfileApi.updateProfile, using the
 * profile's id to pick the record to update.
 */
class UpdateProfileUseCase2(
    private val profileRepository: ProfileApi,
    tutorialScreenRepository: TutorialStore
) {

    suspend fun execute(token: String, profile: Profile, avatar: String): Result {
        val updateProfileBundle = UpdateProfileBundle(
            profile.firstName,
            profile.birthdate.replace('/', '-'),
            avatar
        )
        return profileRepository.updateProfile(token, profile.id, updateProfileBundle)
    }
}
