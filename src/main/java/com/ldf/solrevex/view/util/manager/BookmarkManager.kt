/*
 * Keeps one profile's bookmarks in a local table and syncs them with a server. Taps write rows
 * marked TO_ADD or TO_DELETE, then schedule a WorkManager upload that runs once the device is
 * online. The worker sends each pending row, replaces a profile's rows with the server's copy, and
 * asks for a retry when a call fails. setUserAndProfile must be called first, because it sets the
 * profile and ticket that refresh, the row ids and the table observer depend on. That observer
 * feeds both the public StateFlow and the list that isBookmarked reads, and all table work runs on
 * one IO scope that cancelJob ends.
 */
package com.ldf.solrevex.view.util.manager

import app.analytics4.AddBookmark
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.PianoAnalytics
import app.analytics4.PianoTrackClickEvent
import app.analytics4.DeleteBookmark as RemoveBookmark
import app.analytics4.SeriesDetail
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.billing.BatchManager
import bookmarksync.insertInBookmarkDatabase
import com.ldf.solrevex.view.data.local.entity.BookmarkEntity
import com.ldf.gulli.view.domain.enums.BookmarkState
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Bookmark
import com.ldf.solrevex.view.domain.model.Bookmarks
import com.ldf.solrevex.view.domain.model.Program
import app.result.Result
import app.bookmark.dao.BookmarkDao
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.mapper.toDomainList
import app.mapper.toEntity
import app.usecase.AddBookmarkUseCase
import app.usecase.DeleteBookmark as DeleteBookmarkUseCase
import app.usecase.GetAllBookmarksUseCase
import app.usecase.GetUserUseCase

class BookmarkManager(
    val context: Context,
    private val getAllBookmarks: GetAllBookmarksUseCase,
    private val bookmarkDAO: BookmarkDao,
    private val pianoAnalytics: PianoAnalytics,
    private val batchManager: BatchManager
) {

    /**
     * The last insert launched by addBookmark or removeBookmark and the row id it writes, so a
     * later tap on the same row can cancel it before it runs.
     */
    private var bookmarkJob: Job? = null
    private var bookmarkJobId: String? = null
    /**
     * Collector of the current profile's table flow; it is replaced on each profile change.
     */
    private var profileJob: Job? = null
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO)
    /**
     * Copy of the latest flow emission, so isBookmarked can answer synchronously without
     * suspending.
     */
    private var bookmarkList: List<Bookmark> = emptyList()
    private val _currentProfileBookmarks = MutableStateFlow(bookmarkList)
    val currentProfileBookmarks: StateFlow<List<Bookmark>> = _currentProfileBookmarks.asStateFlow()
    /**
     * -1 means no refresh has run yet, so the first refresh is never throttled.
     */
    private var lastRefreshTime : Long = -1L
    /**
     * Empty until setUserAndProfile runs; while empty, refresh returns early and the collector
     * drops emissions.
     */
    private var currentProfileId: String = ""
    private var userTicket: String = ""
    private val workManager = WorkManager.getInstance(context)

    private suspend fun fetchAllBookmarks() {
        // Queues an upload of any pending rows before the server list is read.
        updateWhenConnectedToNetwork()
        val result = getAllBookmarks.execute(
            userTicket, currentProfileId
        )
        if (result is Result.Success) {
            // Every row of the profile is replaced by the server's video and audio lists, then
            // pending TO_ADD and TO_DELETE rows are put back so the upload worker still finds them.
            val pendingBookmarks = bookmarkDAO.getBookmarks()
                .filter { it.profileId == currentProfileId && it.state != BookmarkState.UP_TO_DATE }
            bookmarkDAO.removeAllByProfileId(currentProfileId)
            // If data is null, the profile's rows are cleared and only the pending rows come back,
            // so the list shows just unsynced changes.
            val bookmarks = result.data as Bookmarks?
            bookmarks?.videoList?.let { insertInBookmarkDatabase(it, bookmarkDAO, currentProfileId, ContentType.VIDEO) }
            bookmarks?.audioList?.let { insertInBookmarkDatabase(it, bookmarkDAO, currentProfileId, ContentType.AUDIO) }
            pendingBookmarks.forEach { bookmarkDAO.insert(it) }
        }
    }

    /**
     * Cancelling the old collector first stops emissions from the previous profile from
     * overwriting the new profile's list.
     */
    fun setUserAndProfile(profileId: String, userTicket: String) {
        currentProfileId = profileId
        this.userTicket = userTicket
        profileJob?.cancel()
        profileJob = scope.launch {
            // The filter reads currentProfileId when each value arrives, not when the flow was
            // built.
            bookmarkDAO.getProfileBookmarksFlow(currentProfileId).filter { currentProfileId.isNotEmpty() }
                .map { (it as List<BookmarkEntity>).toDomainList() }.collect {
                    bookmarkList = it
                    _currentProfileBookmarks.value = it
                }
        }
        // Runs in its own coroutine because the collector above never completes.
        scope.launch {
            refresh()
        }
    }


    /**
     * TO_ADD rows already count as bookmarked and TO_DELETE rows do not, so the UI follows a tap
     * before the upload happens.
     */
    fun isBookmarked(program: Program?): Boolean {
        return if (null == program) false else
            bookmarkList.any { it.program.id == program.id && it.state != BookmarkState.TO_DELETE }
    }

    fun addBookmark(program: Program, contentType: ContentType) {
        // Add and remove build the same id, e.g. profile p1 and program 42 give p1-42, so a remove
        // shares the cancel check with a pending add of that program.
        val bookmarkEntity = BookmarkEntity(
            id = "$currentProfileId-${program.id}",
            program = program.toEntity(),
            contentType = contentType,
            state = BookmarkState.TO_ADD,
            profileId = currentProfileId
        )
        // A pending insert from an earlier tap on the same bookmark is cancelled so a quick add
        // then remove does not queue both writes.
        if (bookmarkJobId == bookmarkEntity.id) bookmarkJob?.cancel()
        bookmarkJobId = bookmarkEntity.id
        bookmarkJob = scope.launch {
            bookmarkDAO.insert(bookmarkEntity)
            updateWhenConnectedToNetwork()
        }
        // Tracked on every call, whatever happens to the insert.
        pianoAnalytics.trackClickEvent(
            PianoTrackClickEvent(
                ClickContext.ACTION,
                AddBookmark,
                ClickArea.HEADER,
                SeriesDetail
            )
        )
    }

    /**
     * Writes a TO_DELETE row rather than deleting, so the worker can send the delete to the
     * server; otherwise mirrors addBookmark.
     */
    fun removeBookmark(program: Program, contentType: ContentType) {
        val bookmarkEntity = BookmarkEntity(
            id = "$currentProfileId-${program.id}",
            program = program.toEntity(),
            contentType = contentType,
            state = BookmarkState.TO_DELETE,
            profileId = currentProfileId
        )
        if (bookmarkJobId == bookmarkEntity.id) bookmarkJob?.cancel()
        bookmarkJobId = bookmarkEntity.id
        bookmarkJob = scope.launch {
            bookmarkDAO.insert(bookmarkEntity)
            updateWhenConnectedToNetwork()
        }
        pianoAnalytics.trackClickEvent(
            PianoTrackClickEvent(
                ClickContext.ACTION,
                RemoveBookmark,
                ClickArea.HEADER,
                SeriesDetail
            )
        )
    }

    /**
     * Ends the whole scope, including the collector and any pending insert; the scope is not
     * rebuilt, so this instance's later launches do not run.
     */
    fun cancelJob() {
        scope.cancel()
    }

    // Schedules an upload of local changes once the device is online
    private fun updateWhenConnectedToNetwork() {
        // Reads rows of every profile, not only the current one, because the worker uploads them
        // all.
        val unsyncedBookmarks =  bookmarkDAO.getBookmarks()
        // An empty table also passes this check, so no work is queued.
        if (unsyncedBookmarks.all { it.state == BookmarkState.UP_TO_DATE } ) return
        // Removing earlier requests keeps a single upload queued, which then reads every pending
        // row.
        workManager.cancelAllWorkByTag(BookmarkUploadWorker.WORKER_TAG)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // LINEAR backoff with UPDATE_BACKOFF waits about 10 s, then 20 s, then 30 s between
        // retries.
        val uploadWorkRequest = OneTimeWorkRequest.Builder(BookmarkUploadWorker::class.java).addTag(BookmarkUploadWorker.WORKER_TAG)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, BookmarkUploadWorker.UPDATE_BACKOFF, TimeUnit.MILLISECONDS)
            .build()
        workManager.enqueue(uploadWorkRequest)
    }

    suspend fun refresh() {
        if (currentProfileId.isEmpty() || userTicket.isEmpty()) return
        // With a 30000 ms interval, a refresh at t=0 makes a call at t=20000 return and lets one
        // at t=30001 run.
        if (lastRefreshTime!=-1L && System.currentTimeMillis() - lastRefreshTime <= BOOKMARK_REFRESH_INTERVAL_MS) return
        // The time is stored before the fetch, so a failed fetch still blocks refreshes for the
        // interval.
        lastRefreshTime = System.currentTimeMillis()
        fetchAllBookmarks()
    }

    /**
     * Runs outside the manager with its own table access, so it uses the stored row state rather
     * than the manager's in-memory list.
     */
    class BookmarkUploadWorker(
        appContext: Context,
        workerParams: WorkerParameters,
        private val addBookmark: AddBookmarkUseCase,
        private val deleteBookmark: DeleteBookmarkUseCase,
        private val bookmarkDAO: BookmarkDao,
        private val getUser: GetUserUseCase
    ) : Worker(appContext, workerParams) {

        /**
         * True after a run that returned retry.
         */
        var isRetry = false

        override fun doWork(): ListenableWorker.Result {
            // Stays failure when no user ticket is found, so that case is not retried and the rows
            // stay pending until the next enqueue.
            var result: ListenableWorker.Result = ListenableWorker.Result.failure()
            val updatedBookmarks = mutableMapOf<String, Bookmarks>()
            // Uploads pending local changes, then stores the server's copy per profile. doWork
            // already runs on a background thread and returns the outcome, so it waits here.
            runBlocking(Dispatchers.IO) {
                val userTicket = getUser.execute()?.ticket ?: return@runBlocking
                var failed = false
                val failedBookmarks = mutableListOf<BookmarkEntity>()
                // Goes through rows of all profiles in one pass.
                for (bookmark in bookmarkDAO.getBookmarks()) {
                    val response = when (bookmark.state) {
                        BookmarkState.TO_ADD -> addBookmark(userTicket, bookmark)
                        BookmarkState.TO_DELETE -> deleteBookmark(userTicket, bookmark)
                        else -> continue
                    }
                    // For a profile with several successful calls, only the last response is kept.
                    if (response is app.result.Result.Success) {
                        (response.data as Bookmarks?)?.let { updatedBookmarks[bookmark.profileId] = it }
                    } else {
                        failed = true
                        failedBookmarks.add(bookmark)
                    }
                }
                // Each profile with a response has all its rows replaced, which also wipes its
                // failed rows; this is why the reinsertion must come after.
                updatedBookmarks.forEach { (profileId, bookmarks) -> updateDB(profileId, bookmarks) }
                // Changes that failed are put back so the retry still finds them.
                failedBookmarks.forEach { bookmarkDAO.insert(it) }
                // A single failed row makes the whole run retry, and on that run the rows that
                // already succeeded are now UP_TO_DATE and are skipped.
                result = if (failed) ListenableWorker.Result.retry() else ListenableWorker.Result.success()
            }
            isRetry = result == ListenableWorker.Result.retry()
            return result
        }

        private suspend fun addBookmark(userTicket: String, bookmark: BookmarkEntity) =
            addBookmark.execute(userTicket, bookmark.profileId, bookmark.program.id)

        private suspend fun deleteBookmark(userTicket: String, bookmark: BookmarkEntity) =
            deleteBookmark.execute(userTicket, bookmark.profileId, bookmark.program.id)

        /**
         * Rows are removed before the server lists are inserted, so none of the profile's old rows
         * survive.
         */
        private suspend fun updateDB(currentProfile: String, upToDateBookmarkDtos: Bookmarks) {
            bookmarkDAO.removeAllByProfileId(currentProfile)
            insertInBookmarkDatabase(
                upToDateBookmarkDtos.videoList, bookmarkDAO, currentProfile, ContentType.VIDEO
            )
            insertInBookmarkDatabase(
                upToDateBookmarkDtos.audioList, bookmarkDAO, currentProfile, ContentType.AUDIO
            )
        }

        companion object {
            /**
             * Shared by the manager to cancel earlier requests and by the request it builds.
             */
            const val WORKER_TAG = "UPDATE_BOOKMARK_WORKER"
            /**
             * Milliseconds, passed with TimeUnit.MILLISECONDS.
             */
            const val UPDATE_BACKOFF: Long = 10000
        }
    }

    companion object{
        /**
         * 30 seconds between server fetches for refresh.
         */
        private const val BOOKMARK_REFRESH_INTERVAL_MS = 30000L
    }

}
