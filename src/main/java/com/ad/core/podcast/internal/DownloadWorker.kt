/*
 * Runs a podcast download as a WorkManager coroutine job. doWork reads the source URL and the
 * target path from the input data and fails at once if either is absent. Otherwise it runs
 * DownloadPodcastJob with this worker on the IO dispatcher and returns the job's outcome as the
 * work Result.
 */
package com.ad.core.podcast.internal

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import podcast.download.DownloadPodcastJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Worker that downloads the file at [FROM_URL] into [TO_FILE] on the IO dispatcher.
 */
class DownloadWorker(appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext, workerParameters) {

    companion object {
        /**
         * Only FROM_URL and TO_FILE are read in this class.
         */
        const val TAG = "DownloadWorker"

        const val FROM_URL = "from"
        const val TO_FILE = "to"
        const val DOWNLOADED = "total"
        const val FILE_LENGTH = "fileLength"

        const val STATUS = "status"

        const val STATUS_SUCCESS = "success"
        const val STATUS_FINISH = "finish"
        const val STATUS_CANCEL = "cancel"
        const val STATUS_ERROR = "error"

        const val ERROR = "error"
    }

    override suspend fun doWork(): Result {
        val fromUrl = inputData.getString(FROM_URL) ?: return Result.failure()
        val toFile = inputData.getString(TO_FILE) ?: return Result.failure()
        return withContext(Dispatchers.IO) {
            // This cast throws if run returns anything other than a Result.
            DownloadPodcastJob(fromUrl, this@DownloadWorker, toFile).run() as Result
        }
    }
}
