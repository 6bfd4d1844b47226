/*
 * Wipes all locally stored bookmarks, then all watched-episode records, through their two DAOs.
 */
package app.usecase

import app.bookmark.dao.BookmarkDao
import app.bookmark.dao.WatchedEpisodeDao

class ClearBookmarksAndWatched(private val bookmarkDAO: BookmarkDao, private val watchedDAO: WatchedEpisodeDao) {

    suspend fun execute() {
        bookmarkDAO.removeAll()
        watchedDAO.removeAll()
    }
}
