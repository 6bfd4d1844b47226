/*
 * Returns the avatar categories from ProfileApi.getAvatars; forceRefresh defaults to false and is
 * forwarded unchanged.
 */
package app.usecase

import app.download.ProfileApi
import com.ldf.solrevex.view.domain.model.AvatarCategory

/**
 * Use case pour récupérer les avatars
 */
class GetAvatarsUseCase(
    private val profileRepository: ProfileApi
) {
    suspend fun execute(forceRefresh: Boolean = false): List<AvatarCategory> {
        return profileRepository.getAvatars(forceRefresh)
    }
}
