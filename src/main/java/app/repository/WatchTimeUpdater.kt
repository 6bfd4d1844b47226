/*
 * Sends a watch-time bundle for the id pair to the profile API. The reply is returned as a Profile
 * after mapAndStore processes it.
 */
package app.repository

import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.data.remote.bundle.WatchTimeBundle

class WatchTimeUpdater(
    private val repository: ProfileRepositoryImpl,
    private val primaryId: String,
    private val secondaryId: String,
    private val watchTimeBundle: WatchTimeBundle
) {
    suspend fun load(): Profile {
       return repository.mapAndStore(repository.profileApi.setWatchTime(primaryId, secondaryId, watchTimeBundle))
    }
}
