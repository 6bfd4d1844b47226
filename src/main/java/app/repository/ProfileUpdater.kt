/*
 * Applies an update bundle to the profile named by the id pair. The API's reply, not the bundle
 * sent, is passed through mapAndStore and returned as a Profile.
 */
package app.repository

import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.data.remote.bundle.UpdateProfileBundle

class ProfileUpdater(
    private val repository: ProfileRepositoryImpl,
    private val primaryId: String,
    private val secondaryId: String,
    private val updateProfileBundle: UpdateProfileBundle
) {
    suspend fun load(): Profile {
       return repository.mapAndStore(repository.profileApi.updateProfile(primaryId, secondaryId, updateProfileBundle))
    }
}
