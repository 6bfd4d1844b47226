package app.repository

/**
 * Maps the server's response to bookmarks, and nothing is stored locally here.
 */
suspend fun addBookmarkCall(
    repository: ProfileRepositoryImpl,
    authorization: String,
    profileId: String,
    programId: String
): List<Bookmark> {
    return repository.profileMapper.toBookmarks(repository.profileApi.addBookmark(authorization, profileId, programId))
}
