package app.player.ads

import com.google.android.material.slider.LabelFormatter
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls

// One object for many small callbacks: [kind] picks the behaviour, [target] is what it acts on.
// The app creates kind 15, the label of VideoPlayerControls' seek bar; the kinds that ran inside
// libraries are in SwitchingDelegateLibraryKinds.
class SwitchingDelegate(
    val target: Any,
    val kind: Int,
) : LabelFormatter {

    /**
     * The seek bar's value is a position in milliseconds, shown in the video duration format.
     */
    override fun getFormattedValue(value: Float): String = VideoPlayerControls.formatDuration(value.toLong())
}
