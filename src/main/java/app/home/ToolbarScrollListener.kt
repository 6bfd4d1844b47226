package app.home

import androidx.recyclerview.widget.RecyclerView
import app.ui.toPx
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment

/**
 * Raises the toolbar scrim elevation up to 10dp over the first 1500px of scrolling.
 */
class ToolbarScrollListener(private val fragment: HomeVideoFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        fragment.totalScrollY += dy
        // Scrolling back up lowers the total, since dy is signed. At 750px the ratio is 0.5,
        // giving 5dp. Past 1500px it stays at 10dp.
        val ratio = fragment.totalScrollY.coerceAtMost(1500f) / 1500f
        fragment.toolbarScrim.elevation = (10f * ratio).toPx
    }
}
