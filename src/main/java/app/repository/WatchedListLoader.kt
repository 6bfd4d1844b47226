/*
 * Loads one page of watched episodes for the id pair and turns each API item into an Episode.
 */
package app.repository

import app.mapper.toMobile
import com.ldf.solrevex.view.domain.model.Episode

class WatchedListLoader(
    private val repository: ProfileRepositoryImpl,
    private val primaryId: String,
    private val secondaryId: String,
    private val offset: Int,
    private val limit: Int
) {
    suspend fun load(): List<Episode> {
       // Offset and limit are passed to the API unchanged. Each returned item is converted with
       // toMobile, and an empty page yields an empty list.
       return repository.profileApi.getWatchedList(primaryId, secondaryId, offset, limit).map {
            it.toMobile()
        }
    }
}
