package com.ldf.gulli.view.domain.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.progress.MediaProgressSyncJob
import app.bookmark.dao.MediaProgressDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.usecase.GetUserUseCase
import app.usecase.UpdateTimerUseCase
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class UpdateMediaProgressWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    internal val updateTimer: UpdateTimerUseCase,
    internal val getUser: GetUserUseCase,
    internal val mediaUpdateDAO: MediaProgressDao
) : Worker(appContext, workerParams) {

    var isRetry: Boolean = false

    override fun doWork(): Result {
        val result = Ref.ObjectRef<Result>().apply { element = Result.success() }
        // Returns as soon as the coroutine is launched, so the value returned is whatever `result`
        // holds at that moment.
        CoroutineScope(Dispatchers.IO).launch {
            MediaProgressSyncJob(this@UpdateMediaProgressWorker, result)()
        }
        return result.element
    }

    companion object {
        /**
         * Replaces any earlier request with this tag, so at most one progress sync is queued from
         * here at a time.
         */
        fun launch(context: Context) {
            val workManager = WorkManager.getInstance(context)
            workManager.cancelAllWorkByTag("UPDATE_MEDIA_PROGRESS_WORKER")
            // The job waits until a network connection is available.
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
