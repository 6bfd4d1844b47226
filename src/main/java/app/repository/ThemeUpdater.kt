/*
 * Sends a theme bundle for the id pair to the profile API. The reply is returned as a Profile
 * after passing through mapAndStore.
 */
package app.repository

import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.data.remote.bundle.ThemeBundle

class ThemeUpdater(
    private val repository: ProfileRepositoryImpl,
    private val primaryId: String,
    private val secondaryId: String,
    private val themeBundle: ThemeBundle
) {
    suspend fun load(): Profile {
       return repository.mapAndStore(repository.profileApi.setTheme(primaryId, secondaryId, themeBundle))
    }
}
