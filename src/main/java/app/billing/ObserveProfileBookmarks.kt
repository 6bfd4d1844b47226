/*
 * Collects the bookmark flow of the current profile, whose id is read once at the start, and hands
 * each emitted list to the manager.
 */
package app.billing

import com.ldf.solrevex.view.util.manager.BookmarkManager

suspend fun observeProfileBookmarks(bookmarkManager: BookmarkManager) {
    bookmarkManager.bookmarkRepository
        .getProfileBookmarksFlow(bookmarkManager.currentProfileId)
        .collect { bookmarks -> bookmarkManager.onProfileBookmarksChanged(bookmarks) }
}
