/*
 * Sends an age-view bundle for the given id pair to the profile API and returns the reply as a
 * Profile. The reply goes through mapAndStore, the same path the other profile setting updaters
 * use.
 */
package app.repository

import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.data.remote.bundle.AgeViewBundle

class AgeViewUpdater(
    private val repository: ProfileRepositoryImpl,
    private val primaryId: String,
    private val secondaryId: String,
    private val ageViewBundle: AgeViewBundle
) {
    suspend fun load(): Profile {
       return repository.mapAndStore(repository.profileApi.setAgeView(primaryId, secondaryId, ageViewBundle))
    }
}
