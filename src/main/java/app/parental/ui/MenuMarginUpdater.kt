package app.parental.ui

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets

/*
 * Applies the top inset as top margin and sets the header height on a constraint set.
 * The mode selects which views are updated and in which order.
 */
class MenuMarginUpdater(
    private val height: Int,
    private val insets: Insets,
    private val mode: Int,
) : (ConstraintSet) -> Unit {

    /**
     * This lets callers pass insets before height. Both constructors build the same object.
     */
    constructor(insets: Insets, height: Int, mode: Int) : this(height, insets, mode)

    override fun invoke(constraintSet: ConstraintSet) {
        when (mode) {
            // Only these modes also push the menu down by the inset. Side 3 is ConstraintSet.TOP.
            0, 1, 4, 5 -> {
                constraintSet.apply {
                    setMargin(R.id.fragmentSettingsContainer, 3, insets.top)
                    setMargin(R.id.menu, 3, insets.top)
                    constrainHeight(R.id.guidelineParentalSettingsHeader, height)
                }
            }
            // Here the menu keeps its margin, and only the container and header height change.
            2, 3, 6 -> {
                constraintSet.apply {
                    constrainHeight(R.id.guidelineParentalSettingsHeader, height)
                    setMargin(R.id.fragmentSettingsContainer, 3, insets.top)
                }
            }
            else -> {
                constraintSet.apply {
                    setMargin(R.id.fragmentSettingsContainer, 3, insets.top)
                    constrainHeight(R.id.guidelineParentalSettingsHeader, height)
                }
            }
        }
    }
}
