package app.playlist2

import androidx.constraintlayout.widget.ConstraintSet
import com.ldf.gulli.view.R

// Mode 0 sets the header's top margin, any other mode sets the footer's height
@Suppress("UNUSED_EXPRESSION")
class ConstraintModifier(
    private val value: Int,
    private val mode: Int,
) : (Any?) -> Any {
    override fun invoke(set: Any?): Any {
        when (mode) {
            // Anchor 3 is ConstraintSet.TOP, so this sets the header's top margin.
            0 -> (set as ConstraintSet).setMargin(R.id.headerView, 3, value)
            else -> (set as ConstraintSet).constrainHeight(R.id.footerView, value)
        }
        // Returns Unit to satisfy the (Any?) -> Any signature.
        return Unit
    }
}
