/*
 * Uploads each locally pending bookmark change with the current user's ticket and folds every
 * outcome into the shared workerResult. Bookmarks returned by the server are gathered per profile,
 * and each profile's set is then written with updateDB. The entity of every change that did not
 * succeed is inserted into bookmarkDao again.
 */
package com.ldf.solrevex.view.util.manager

import com.ldf.solrevex.view.data.local.entity.BookmarkEntity
import com.ldf.gulli.view.domain.enums.BookmarkState
import com.ldf.solrevex.view.domain.model.Bookmarks
import kotlin.jvm.internal.Ref
import outcome.Outcome

/**
 * addedBookmarks is filled by toWorkerResult. workerResult is an out value read by the caller, and
 * it is written only when a change does not succeed.
 */
suspend fun BookmarkManager.BookmarkUploadWorker.bookmarkUploadCoroutine(
    addedBookmarks: LinkedHashMap<String, Bookmarks>,
    workerResult: Ref.ObjectRef<androidx.work.ListenableWorker.Result>
) {
    val failedBookmarks = mutableListOf<BookmarkEntity>()
    // With no user or no ticket, nothing is uploaded and the result becomes failure, but the
    // updateDB and re-insert steps below still run.
    getUserUseCase.userRepository.getUser(false)?.ticket?.let { ticket ->
        bookmarkDao.getBookmarks().forEach { bookmark ->
            val result =
                when (bookmark.state) {
                    BookmarkState.TO_ADD -> {
                        addBookmark(ticket, bookmark)
                            .toWorkerResult(this, bookmark, addedBookmarks)
                    }

                    BookmarkState.TO_DELETE -> {
                        deleteBookmark(ticket, bookmark)
                            .toWorkerResult(this, bookmark, addedBookmarks)
                    }

                    BookmarkState.UP_TO_DATE -> androidx.work.ListenableWorker.Result.success()
                }
            // Only a non-successful outcome replaces the overall worker result
            if (result != androidx.work.ListenableWorker.Result.success()) {
                // The last non-success wins: retry then failure ends as failure, while failure
                // then retry ends as retry.
                workerResult.element = result
                failedBookmarks.add(bookmark)
            }
        }
    } ?: run { workerResult.element = androidx.work.ListenableWorker.Result.failure() }

    // This runs once per profile, because the map keeps only the latest bookmarks stored for each
    // profileId.
    addedBookmarks.forEach { (profileId, bookmarks) ->
        updateDB(profileId, bookmarks)
    }
    // Changes that failed are put back so the retry still finds them.
    failedBookmarks.forEach { bookmarkDao.insert(it) }
}

/**
 * On success a non-null value replaces that profile's entry, and a null value is still success.
 * Any other outcome gives failure once stopRetrying is set, and retry before that.
 */
private fun Outcome<Bookmarks?>.toWorkerResult(
    worker: BookmarkManager.BookmarkUploadWorker,
    bookmark: BookmarkEntity,
    addedBookmarks: LinkedHashMap<String, Bookmarks>
) = when (this) {
    is Outcome.Success -> {
        value?.let { bookmarks ->
            addedBookmarks[bookmark.profileId] = bookmarks
        }
        androidx.work.ListenableWorker.Result.success()
    }

    else -> if (worker.stopRetrying)
        androidx.work.ListenableWorker.Result.failure()
    else {
        androidx.work.ListenableWorker.Result.retry()
    }
}
