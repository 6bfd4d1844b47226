/*
 * Raises the toolbar scrim's elevation as the list scrolls, adding each scroll distance to a
 * running total kept in the fragment.
 */
package app.home.audio

import androidx.recyclerview.widget.RecyclerView
import app.ui.toPx
import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment

class ToolbarScrollListener(
    private val fragment: HomeAudioFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        fragment.totalScrollY += dy
        // Progress stops growing at 1 once the total reaches 1500; at 750 it is 0.5, which gives
        // an elevation of 5 before conversion to pixels.
        val progress = minOf(fragment.totalScrollY.toFloat(), 1500f) / 1500f
        val maxElevation = 10f
        fragment.binding.toolbarScrim.elevation = (progress * maxElevation).toPx
    }
}
