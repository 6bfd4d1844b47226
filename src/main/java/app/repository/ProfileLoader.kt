/*
 * Fetches one profile by the id pair. The reply goes through mapAndStore, the same path the
 * setting updaters use for their responses.
 */
package app.repository

import com.ldf.solrevex.view.domain.model.Profile

class ProfileLoader(
    private val repository: ProfileRepositoryImpl,
    private val primaryId: String,
    private val secondaryId: String
) {
    suspend fun load(): Profile {
       return repository.mapAndStore(
            repository.profileApi.getProfile(primaryId, secondaryId))
    }
}
