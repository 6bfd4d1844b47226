/*
 * Applies one value to a ConstraintSet, as a top margin or a fixed height, with kind choosing
 * which views receive it.
 */
package app.profile

import androidx.constraintlayout.widget.ConstraintSet
import com.ldf.gulli.view.R

class ConstraintValueUpdater(
	val value: Int,
	val kind: Int,
) : (ConstraintSet) -> Unit {

	override fun invoke(it: ConstraintSet) {
		when (kind) {
			0 -> it.setMargin(R.id.toolbar, ConstraintSet.TOP, value)
			// Skips 11 and 20, which have their own branches; header and recommendations get the
			// same height.
			1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16, 17, 18, 19, 21, 22, 23, 24 -> {
				it.constrainHeight(R.id.header, value)
				it.constrainHeight(R.id.recommendations, value)
			}
			11 -> it.setMargin(R.id.favorites, ConstraintSet.TOP, value)
			20 -> it.constrainHeight(R.id.bgAdult1, value)
			26 -> it.constrainHeight(R.id.header, value)
			27 -> it.setMargin(R.id.homeProfileSelectionDivider, ConstraintSet.TOP, value)
			else -> it.run {
				// Kind 25 and any kind outside 0 to 27, such as -1, land here and move both
				// dividers.
				setMargin(R.id.homeProfileSelectionDivider, ConstraintSet.TOP, value)
				setMargin(R.id.homeProfilePartnersDivider, ConstraintSet.TOP, value)
			}
		}
	}
}
