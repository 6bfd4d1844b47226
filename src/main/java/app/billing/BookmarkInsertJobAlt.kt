/*
 * Same steps as BookmarkInsertJob: a 400 ms suspending delay, then the DAO insert, then the upload
 * work is enqueued.
 */
package app.billing

import com.ldf.solrevex.view.data.local.entity.BookmarkEntity
import com.ldf.solrevex.view.util.manager.BookmarkManager
import kotlinx.coroutines.delay

suspend fun BookmarkInsertJobAlt(
    bookmarkManager: BookmarkManager,
    localBookmark: BookmarkEntity
) {
    delay(400)

    bookmarkManager.bookmarkDao
        .insert(localBookmark)

    bookmarkManager
        .enqueueUploadWork()
}
