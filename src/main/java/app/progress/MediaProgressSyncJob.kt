package app.progress

import app.future.Failure
import app.future.Retry
import app.result.Result
import com.ldf.gulli.view.domain.worker.UpdateMediaProgressWorker
import kotlin.jvm.internal.Ref

class MediaProgressSyncJob(
    private val worker: UpdateMediaProgressWorker,
    private val result: Ref.ObjectRef<Result?>
) {
    suspend fun sync() {
        // A missing user or ticket still sends the update, with an empty ticket.
        val userTicket = worker.getUserUseCase.userRepository.getUser(false)?.ticket
        val savedProgress = worker.mediaProgressDao.findAll()
        savedProgress.forEach { progress ->
            val apiUpdateResult = worker.updateTimerUseCase.execute(
                userTicket.orEmpty(),
                progress.profileId,
                progress.mediaId,
                progress.mediaProgress,
                progress.videoUsage,
                progress.date
            )
            when (apiUpdateResult) {
                is app.runtime.Success -> {
                    // Only uploaded entries are deleted, so failed ones stay saved for the next
                    // run.
                    worker.mediaProgressDao.remove(progress)
                }
                else -> {
                    // The first failure asks for a retry and marks the next run as the last. A
                    // failure on that run reports Failure. A later success in the loop does not
                    // clear an earlier result.
                    if (worker.isLastAttempt) {
                        result.element = Failure()
                    } else {
                        worker.isLastAttempt = true
                        result.element = Retry(0)
                    }
                }
            }
        }
    }
}
