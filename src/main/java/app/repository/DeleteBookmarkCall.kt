/*
 * Removes a program from a profile's bookmarks on the server and returns the response mapped to
 * the domain Bookmarks model.
 */
package app.repository

import com.ldf.solrevex.view.domain.model.Bookmarks

suspend fun deleteBookmarkCall(
    repository: ProfileRepositoryImpl,
    authorization: String,
    profileId: String,
    programId: String
): Bookmarks {
    return repository.profileMapper.toBookmarks(repository.profileApi.deleteBookmark(authorization, profileId, programId))
}
