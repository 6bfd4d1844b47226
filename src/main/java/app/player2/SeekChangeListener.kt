/*
 * Passes each slider change, with its fromUser flag, to the controls' optional seekbar listener.
 * It then records the value for SeekTouchListener to use when the drag ends.
 */
package app.player2

import com.google.android.material.slider.Slider
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls

class SeekChangeListener(val controls: VideoPlayerControls) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        controls.seekbarListener?.invoke(value, fromUser)
        controls.currentSeekbarValue = value
    }
}
