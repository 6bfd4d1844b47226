/*
 * Writes three values into a ConstraintSet in one pass: the top margin of bgAdult2 and the heights
 * of bgAdult1 and header.
 */
package app.profile

import androidx.constraintlayout.widget.ConstraintSet
import com.ldf.gulli.view.R

class MarginHeightUpdater(
	val margin: Int,
	val firstConstraintHeight: Int,
	val secondConstraintHeight: Int,
	val kind: Int,
) : (ConstraintSet) -> Unit {
	override fun invoke(it: ConstraintSet) {
		// Every kind runs the same three calls, so kind does not change the result.
		when (kind) {
			0 -> {
				it.setMargin(R.id.bgAdult2, ConstraintSet.TOP, margin)
				it.constrainHeight(R.id.bgAdult1, firstConstraintHeight)
				it.constrainHeight(R.id.header, secondConstraintHeight)
			}

			else -> {
				it.setMargin(R.id.bgAdult2, ConstraintSet.TOP, margin)
				it.constrainHeight(R.id.bgAdult1, firstConstraintHeight)
				it.constrainHeight(R.id.header, secondConstraintHeight)
			}
		}
	}
}
