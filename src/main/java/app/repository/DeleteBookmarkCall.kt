package app.repository

/**
 * Maps the server's response to bookmarks, and nothing is stored locally here.
 */
suspend fun deleteBookmarkCall(
    repository: ProfileRepositoryImpl,
    authorization: String,
    profileId: String,
    programId: String
): List<Bookmark> {
    return repository.profileMapper.toBookmarks(repository.profileApi.deleteBookmark(authorization, profileId, programId))
}
