/*
 * Saves the current episode's position, deducts the watched duration from the profile's remaining
 * time today, and inserts a progress record when playback completed or the updated profile can no
 * longer play. Without a current episode or profile it does nothing.
 */
package app.player2

import com.ldf.solrevex.view.data.local.entity.MediaProgressEntity
import com.ldf.solrevex.view.domain.model.canPlayContent
import com.ldf.solrevex.view.domain.model.todayVideoUsage
import java.util.UUID

internal suspend fun saveProgressAndUsage(
    viewModel: VideoPlayerViewModel,
    position: Int,
    duration: Int,
    complete: Boolean
) {
    val episode = viewModel.currentEpisodeLiveData.value ?: return
    val mediaId = episode.mediaId
    val profile = viewModel.session.currentProfile ?: return

    viewModel.watchedManager.addOrUpdatePosition(episode, position)

    // Usage comes from the profile before the update, so 300 already used plus 60 watched records
    // 360.
    val todayVideoUsage = profile.todayVideoUsage + duration
    val updatedProfile = profile.copy(todayWatchRemainingTime = profile.todayWatchRemainingTime - duration)
    viewModel.session.updateProfile(updatedProfile)

    // Record the session when it completed or the profile may no longer watch
    if (complete || !(viewModel.session.currentProfile ?: return).canPlayContent()) {
        val timestamp = System.currentTimeMillis() / 1000
        // The random UUID keeps ids distinct within one second.
        val mediaProgress = MediaProgressEntity(
            id = "$mediaId-$timestamp-${UUID.randomUUID()}",
            profileId = profile.id,
            mediaId = mediaId,
            mediaProgress = position,
            videoUsage = todayVideoUsage,
            date = timestamp,
        )

        viewModel.mediaProgressDAO.insert(mediaProgress)
    }
}
