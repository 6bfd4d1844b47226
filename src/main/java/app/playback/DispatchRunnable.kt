package app.playback

import app.speech.SpeechRecognitionSession
import app.ui.gone
import app.ui2.ClickThrottle
import com.ldf.gulli.view.databinding.VideoPlayerControlsBinding
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls

/**
 * Runs one of several small actions on [target], selected by [kind]. The kinds that ran inside
 * libraries, or for screens of another version, are in DispatchRunnableLibraryKinds.
 */
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Each branch casts target to the type its kind expects, so a mismatched pair throws
     * ClassCastException.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val controller = this.target as PlaybackController
                val playbackState = controller.playbackStateSource
                // With no playback state the position reads as 0.
                val position = playbackState.value?.getCurrentPosition(null) ?: 0L
                val bufferedPosition: Long? = playbackState.value?.bufferedPosition
                val mediaPosition = controller.mediaPosition.value
                // Posts only on change, so observers are not woken on every run while the position
                // stands still.
                if (mediaPosition == null || mediaPosition != position) {
                    controller.mediaPositionSource.postValue(position)
                }
                val bufferedPositionSource = controller.bufferedPositionSource
                // A null buffered position is never posted, so the last known value stays in
                // place.
                if (bufferedPositionSource.value != bufferedPosition && bufferedPosition != null) {
                    bufferedPositionSource.postValue(bufferedPosition)
                }
                // MediaControllerCallback clears updatePosition when metadata goes null or the
                // state becomes STATE_NONE, so checkPlaybackPosition is skipped after that.
                if (controller.updatePosition) {
                    controller.checkPlaybackPosition()
                }
                return
            }
            6 -> {
                (this.target as ClickThrottle).busy = false
                return
            }
            15 -> {
                SpeechRecognitionSession.notifyCleanup(this.target as SpeechRecognitionSession)
                return
            }
            19 -> {
                (this.target as VideoPlayerControls).hideControls()
                return
            }
            20 -> {
                val btnCloseAds = (this.target as VideoPlayerControlsBinding).btnCloseAds
                btnCloseAds.gone()
                return
            }
        }
    }
}
