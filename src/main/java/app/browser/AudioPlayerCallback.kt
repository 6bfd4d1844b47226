/*
 * Runs one of several actions for the audio player activity, chosen by the integer type given at
 * construction, so one class can serve as several controller or inset callbacks. Each branch casts
 * its argument to the type it expects: Insets for type 2 and PlaybackController for all others. It
 * then works on the activity's binding and shared state through run. Type 0 reveals the animated
 * next button after playback stops, type 1 seeks to lastSeekPosition, type 2 applies window-inset
 * margins, type 3 attaches the activity's observers, and any other value toggles between play and
 * pause.
 */
package app.browser

import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.ext2.addListeners
import app.playback.PlaybackController
import app.ui.getToPx
import app.ui.visible
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity

class AudioPlayerCallback(
    private val activity: AudioPlayerActivity,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(mediaController: Any) {
        activity.run {
            when (type) {
                0 -> {
                    mediaController as PlaybackController
                    val curQueuePlaying = mediaController.curQueuePlaying.value
                    // A null queue counts as size 0, so nothing happens unless more than one item
                    // is queued.
                    if ((curQueuePlaying?.size ?: 0) <= 1) return
                    // Returns if the button is already shown or playback hasn't been stopped, so a
                    // repeat call doesn't replay the animation or add listeners again.
                    if (binding.btnNext.isVisible || !stopRequested) return
                    binding.seekbar.isEnabled = false
                    binding.btnNext.visible()
                    binding.btnNext.playAnimation()
                    binding.btnNext.addListeners(AlphabetListener(this, 1))
                }
                1 -> {
                    (mediaController as PlaybackController).transportControls.seekTo(lastSeekPosition)
                }
                2 -> (mediaController as Insets).run {
                    binding.btnClose.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // A top inset of 0 falls back to 24, so with no inset the margin is
                        // getToPx(20) plus getToPx(24).
                        topMargin = getToPx(20) + (top.takeIf { it != 0 } ?: getToPx(24))
                    }
                    binding.buttons.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = bottom
                    }
                }
                3 -> {
                    mediaController as PlaybackController
                    mediaController.curPlayingSong.observe(this, onCarModeChange)
                    mediaController.mediaPosition.observe(this, onMediaChange)
                    mediaController.playbackState.observe(this, onProgressChange)
                    mediaController.mediaHasEnded.observe(this, onCarConnect)
                }
                else -> {
                    mediaController as PlaybackController
                    // isReady becomes true on STATE_PLAYING in AudioPlayerObserver, so this acts
                    // as a play/pause toggle.
                    if (isReady) {
                        mediaController.transportControls.pause()
                    } else {
                        mediaController.transportControls.play()
                    }
                }
            }
        }
    }
}
