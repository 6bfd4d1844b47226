/*
 * Adds a program to a profile's bookmarks on the server and returns the response mapped to the
 * domain Bookmarks model.
 */
package app.repository

import com.ldf.solrevex.view.domain.model.Bookmarks

suspend fun addBookmarkCall(
    repository: ProfileRepositoryImpl,
    authorization: String,
    profileId: String,
    programId: String
): Bookmarks {
    return repository.profileMapper.toBookmarks(repository.profileApi.addBookmark(authorization, profileId, programId))
}
