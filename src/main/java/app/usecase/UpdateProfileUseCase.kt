package app.usecase

import app.download.ProfileApi
import app.result.ApiResult
import com.ldf.solrevex.view.data.remote.bundle.UpdateProfileBundle

/**
 * Use case pour mettre à jour le profil
 */
class UpdateProfileUseCase(
    private val profileRepository: ProfileApi
) {
    /**
     * Sends first name, birthday and avatar; no field is validated or trimmed here.
     */
    suspend fun execute(
        ticket: String,
        profileId: String,
        firstName: String,
        birthday: String,
        avatarId: String
    ): ApiResult<*> {
        // Remplace les '/' par des '-' dans la date de naissance
        val formattedBirthday = birthday.replace('/', '-')
        
        // A value like dd/mm/yyyy becomes dd-mm-yyyy; every slash is replaced, other characters
        // are kept.
        val bundle = UpdateProfileBundle(
            firstName,
            formattedBirthday,
            avatarId
        )
        
        return profileRepository.updateProfile(
            ticket,
            profileId,
            bundle
        )
    }
}
