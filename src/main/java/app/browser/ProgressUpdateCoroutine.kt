/*
 * Saves the activity's current playback position through its view model, then launches the media
 * progress worker for the activity.
 */
package app.browser

import com.ldf.gulli.view.domain.worker.UpdateMediaProgressWorker
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity

suspend fun progressUpdateCoroutine(activity: AudioPlayerActivity) {
    // Integer division truncates, so 65400 gives 65.
    activity.viewModel.value.updateMediaProgress(
        mediaMetadataCompat = activity.currentMedia,
        playbackPosition = activity.currentProgress.toInt() / 1000
    )

    activity.let(UpdateMediaProgressWorker.Companion::launch)
}
