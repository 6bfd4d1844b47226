/*
 * Loads all bookmarks for the id pair and converts the API reply with the repository's
 * profileMapper.
 */
package app.repository

import com.ldf.solrevex.view.domain.model.Bookmarks

class BookmarksLoader(
    private val repository: ProfileRepositoryImpl,
    private val primaryId: String,
    private val secondaryId: String
) {
    suspend fun load(): Bookmarks {
       // Uses toBookmarks rather than mapAndStore, because the result is a Bookmarks, not a
       // Profile.
       return repository.profileMapper.toBookmarks(
            repository.profileApi.getAllBookmarks(primaryId, secondaryId)
        )
    }
}
