/*
 * Sends a god-mode bundle for the id pair to the profile API. The API's reply, not the bundle,
 * goes through mapAndStore and comes back as a Profile.
 */
package app.repository

import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.data.remote.bundle.GodModeBundle

class GodModeUpdater(
    private val repository: ProfileRepositoryImpl,
    private val primaryId: String,
    private val secondaryId: String,
    private val godModeBundle: GodModeBundle
) {
    suspend fun load(): Profile {
       return repository.mapAndStore(repository.profileApi.setGodMode(primaryId, secondaryId, godModeBundle))
    }
}
