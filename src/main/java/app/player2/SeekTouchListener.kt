/*
 * Holds the controls panel open while the seek slider is dragged. On release it hands the last
 * recorded slider value to releaseSeekbarListener and schedules the panel to close again.
 */
package app.player2

import com.google.android.material.slider.Slider
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls

class SeekTouchListener(val controls: VideoPlayerControls) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        controls.cancelPanelDismiss()
    }

    override fun onStopTrackingTouch(slider: Slider) {
        controls.releaseSeekbarListener?.invoke(controls.currentSeekbarValue)
        controls.postDelayedPanelDismiss()
    }
}
