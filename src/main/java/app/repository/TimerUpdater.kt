/*
 * Posts a timer bundle for the id pair to the profile API. The reply is converted with
 * toTimerResult, and it bypasses mapAndStore because the result is a TimerResult.
 */
package app.repository

import com.ldf.solrevex.view.domain.model.TimerResult
import com.ldf.solrevex.view.data.remote.bundle.TimerBundle

class TimerUpdater(
    private val repository: ProfileRepositoryImpl,
    private val primaryId: String,
    private val secondaryId: String,
    private val timerBundle: TimerBundle
) {
    suspend fun load(): TimerResult {
       return repository.profileMapper.toTimerResult(repository.profileApi.timer(primaryId, secondaryId, timerBundle))
    }
}
