/*
 * Packs timer values into a TimerBundle and sends it for a profile through ProfileApi.updateTimer.
 */
package app.usecase

import app.download.ProfileApi
import app.result.ApiResult
import com.ldf.solrevex.view.data.remote.bundle.TimerBundle

/**
 * Use case pour mettre à jour le timer d'un profil
 */
class UpdateTimerUseCase(
    private val profileRepository: ProfileApi
) {
    suspend fun execute(
        ticket: String,
        profileId: String,
        lastPlayedMediaId: String,
        remainingTime: Int,
        dailyTimerUsageSeconds: Int,
        timerReset: Long
    ): ApiResult<*> {
        // Names change on the way: lastPlayedMediaId becomes last_media_id, remainingTime becomes
        // position, dailyTimerUsageSeconds becomes video_usage and timerReset becomes date.
        val bundle = TimerBundle(
            last_media_id = lastPlayedMediaId,
            position = remainingTime,
            video_usage = dailyTimerUsageSeconds,
            date = timerReset
        )

        return profileRepository.updateTimer(
            ticket,
            profileId,
            bundle
        )
    }
}
