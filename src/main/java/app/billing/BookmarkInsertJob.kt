/*
 * Suspends 400 ms without blocking the thread, then saves the bookmark through the DAO and
 * enqueues upload work.
 */
package app.billing

import com.ldf.solrevex.view.data.local.entity.BookmarkEntity
import com.ldf.solrevex.view.util.manager.BookmarkManager
import kotlinx.coroutines.delay

suspend fun BookmarkInsertJob(
    bookmarkManager: BookmarkManager,
    localBookmark: BookmarkEntity) {
    delay(400)
    bookmarkManager.bookmarkDao.insert(localBookmark)
    bookmarkManager.enqueueUploadWork()
}
