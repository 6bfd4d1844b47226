/*
 * Suspends while the given bookmark manager refreshes its bookmarks.
 */
package app.billing

import com.ldf.solrevex.view.util.manager.BookmarkManager

suspend fun refreshBookmarks(bookmarkManager: BookmarkManager) {
    bookmarkManager.refresh()
}
