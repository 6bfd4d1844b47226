/*
 * Smooth scroller whose speed comes from the layout manager's speedPerInch.
 */
package app.ui3

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import com.ldf.gulli.view.util.helpers.SpeedLinearLayoutManager

class SpeedLinearSmoothScroller(
    private val layoutManager: SpeedLinearLayoutManager,
    context: Context
) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Dividing by densityDpi turns the per-inch value into a per-pixel one, e.g. 160 at 160
        // dpi gives 1.
        return layoutManager.speedPerInch / displayMetrics.densityDpi
    }
}
