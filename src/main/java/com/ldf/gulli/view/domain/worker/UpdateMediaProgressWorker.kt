/*
 * Uploads locally stored media progress rows to the server in the background, deleting each row
 * once its upload succeeds. doWork reads the user's ticket, then sends every row from
 * MediaProgressDao through UpdateTimerUseCase. A failed row asks for one retry on the first run
 * and reports failure on any later run. launch replaces any queued request with a fresh one that
 * waits for a network connection. The extra constructor arguments mean the default WorkManager
 * factory can't build this worker, so a custom WorkerFactory has to supply them.
 */
package com.ldf.gulli.view.domain.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.bookmark.dao.MediaProgressDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.usecase.GetUserUseCase
import app.usecase.UpdateTimerUseCase
import java.util.concurrent.TimeUnit

class UpdateMediaProgressWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val updateTimer: UpdateTimerUseCase,
    private val getUser: GetUserUseCase,
    private val mediaUpdateDAO: MediaProgressDao
) : Worker(appContext, workerParams) {

    var isRetry: Boolean = false

    override fun doWork(): Result {
        // Stays success when every row uploads or the table is empty.
        var result: Result = Result.success()
        // doWork already runs on a background thread, so it waits for the upload and returns its
        // outcome.
        runBlocking(Dispatchers.IO) {
            // A missing ticket still sends the update, with an empty ticket.
            val userTicket = getUser.execute()?.ticket
            // Rows are sent one at a time, and a failed row doesn't stop the rest from being sent.
            mediaUpdateDAO.findAll().forEach { progress ->
                val apiUpdateResult = updateTimer.execute(
                    userTicket.orEmpty(),
                    progress.profileId,
                    progress.mediaId,
                    progress.mediaProgress,
                    progress.videoUsage,
                    progress.date
                )
                if (apiUpdateResult is app.result.Result.Success) {
                    // Removing only the rows that went through means a retry resends just the ones
                    // that failed.
                    mediaUpdateDAO.remove(progress)
                } else if (runAttemptCount > 0) {
                    result = Result.failure()
                } else {
                    // The first failure asks for a retry and marks the next run as the last.
                    isRetry = true
                    result = Result.retry()
                }
            }
        }
        return result
    }

    companion object {
        fun launch(context: Context) {
            val workManager = WorkManager.getInstance(context)
            // Cancelling by tag before enqueueing leaves at most one pending upload request from
            // this method.
            workManager.cancelAllWorkByTag("UPDATE_MEDIA_PROGRESS_WORKER")
            val constraint = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            val worker = OneTimeWorkRequestBuilder<UpdateMediaProgressWorker>()
                .addTag("UPDATE_MEDIA_PROGRESS_WORKER")
                .setConstraints(constraint)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .build()

            workManager.enqueue(worker)
        }
    }
}
