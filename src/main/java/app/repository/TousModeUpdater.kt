/*
 * Sends a tous-mode bundle for the id pair to the profile API. The API's reply, not the bundle,
 * goes through mapAndStore and is returned as a Profile.
 */
package app.repository

import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.data.remote.bundle.TousModeBundle

class TousModeUpdater(
    private val repository: ProfileRepositoryImpl,
    private val primaryId: String,
    private val secondaryId: String,
    private val tousModeBundle: TousModeBundle
) {
    suspend fun load(): Profile {
       return repository.mapAndStore(repository.profileApi.setTousMode(primaryId, secondaryId, tousModeBundle))
    }
}
