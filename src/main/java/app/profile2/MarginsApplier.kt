/*
 * Callback that sets the top margin of views in a ConstraintSet to the top inset given at
 * construction, with the mode choosing the view ids. Mode 0 and every mode outside 0 to 3 set the
 * avatar, close button and title, in a different order. Mode 1 sets one id given as a raw number,
 * and modes 2 and 3 set only the close button.
 */
package app.profile2

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import com.ldf.gulli.view.R

class MarginsApplier(private val mode: Int, private val dimens: Insets) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        // The argument must be a ConstraintSet, and anything else throws ClassCastException.
        val constraintSet = p1 as ConstraintSet

        when (mode) {
            0 -> constraintSet.apply {
                setMargin(R.id.cpv_avatar, ConstraintSet.TOP, dimens.top)
                setMargin(R.id.btn_close, ConstraintSet.TOP, dimens.top)
                setMargin(R.id.tv_choose_profile, ConstraintSet.TOP, dimens.top)
            }
            1 -> constraintSet.setMargin(2131361921, ConstraintSet.TOP, dimens.top)
            2 -> constraintSet.setMargin(R.id.btn_close, ConstraintSet.TOP, dimens.top)
            3 -> constraintSet.setMargin(R.id.btn_close, ConstraintSet.TOP, dimens.top)
            else -> constraintSet.apply {
                setMargin(R.id.btn_close, ConstraintSet.TOP, dimens.top)
                setMargin(R.id.cpv_avatar, ConstraintSet.TOP, dimens.top)
                setMargin(R.id.tv_choose_profile, ConstraintSet.TOP, dimens.top)
            }
        }
    }
}
