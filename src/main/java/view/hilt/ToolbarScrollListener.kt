/*
 * Raises the toolbar scrim's elevation as the list scrolls, keeping the running scroll offset on
 * the fragment.
 */
package view.hilt

import androidx.recyclerview.widget.RecyclerView
import app.ui.toPx
import com.ldf.gulli.view.presentation.ui.home.game.HomeGameFragment
import kotlin.math.min

internal class ToolbarScrollListener(
    private val fragment: HomeGameFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        with(fragment) {
            totalScrollY += dy
            val maxToolbarScrollY = 1500f
            // Scales 0 to 10 over the first 1500 pixels: 750 gives 5, and anything past 1500 stays
            // at 10.
            val dimenBlur = min(totalScrollY.toFloat(), maxToolbarScrollY) / maxToolbarScrollY * 10f
            binding.toolbarScrim.elevation = dimenBlur.toPx
        }
    }
}
