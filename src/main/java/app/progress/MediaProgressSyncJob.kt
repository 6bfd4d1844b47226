/*
 * Uploads each locally saved media progress entry using the current user's ticket. Entries the
 * server accepts are deleted, and any others stay stored for a later run. The outcome goes through
 * the shared result reference. A failed upload sets retry on a first attempt, or failure once
 * runAttemptCount is above zero. If every upload succeeds, the reference is left as the caller set
 * it.
 */
package app.progress

import androidx.work.ListenableWorker
import app.result.Result
import com.ldf.gulli.view.domain.worker.UpdateMediaProgressWorker
import kotlin.jvm.internal.Ref

class MediaProgressSyncJob(
    private val worker: UpdateMediaProgressWorker,
    private val result: Ref.ObjectRef<ListenableWorker.Result>
) {
    suspend operator fun invoke() {
        val userTicket = worker.getUser.execute(false)?.ticket
        val savedProgress = worker.mediaUpdateDAO.findAll()
        // Every attempt after the first counts as the last, so a second failure gives up instead
        // of retrying.
        val isLastRun = worker.runAttemptCount > 0
        savedProgress.forEach { progress ->
            val apiUpdateResult = worker.updateTimer.execute(
                userTicket.orEmpty(),
                progress.profileId,
                progress.mediaId,
                progress.mediaProgress,
                progress.videoUsage,
                progress.date
            )
            when (apiUpdateResult) {
                is Result.Success -> {
                    worker.mediaUpdateDAO.remove(progress)
                }
                else -> {
                    if (isLastRun) {
                        result.element = ListenableWorker.Result.failure()
                    } else {
                        worker.isRetry = true
                        result.element = ListenableWorker.Result.retry()
                    }
                }
            }
        }
    }
}
