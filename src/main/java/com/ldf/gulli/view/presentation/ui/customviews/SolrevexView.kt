/*
 * A plain View whose background is a gradient set up once from styleable attributes; afterwards
 * both end colors can be changed in code from color ints or color resources.
 */
package com.ldf.gulli.view.presentation.ui.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import com.ldf.gulli.view.R
import app.ui4.BackgroundHelper

class SolrevexView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	private var startColor = -0x1
	private var endColor = -0x1

	init {
		context.obtainStyledAttributes(attrs, R.styleable.SolrevexView, defStyleAttr, 0).run {
			startColor = getColor(4, -0x1)
			endColor = getColor(2, -0x1)
			val startx = getInteger(5, 0)
			val starty = getInteger(6, -0x1)
			val endx = getInteger(0, -0x1)
			val endy = getInteger(1, -0x1)
			// Indexes GradientDrawable.Orientation values, so it must be 0 to 7 or the lookup
			// throws.
			val angle = getInt(3, 0)
			BackgroundHelper.initBackground(
				this@SolrevexView,
				startColor,
				endColor,
				GradientDrawable.Orientation.values()[angle],
				startx,
				starty,
				endx,
				endy
			)
			recycle()
		}
	}

	fun setGradientColors(startColor: Int?, endColor: Int?) {
		// A null for either color leaves the gradient unchanged; the cast needs the background to
		// be a GradientDrawable.
		if (startColor != null && endColor != null) {
			this.startColor = startColor
			this.endColor = endColor
			(background as GradientDrawable).colors = intArrayOf(startColor, endColor)
		}
	}

	fun setGradientColorsRes(@ColorRes startColor: Int, @ColorRes endColor: Int) {
		setGradientColors(context.getColor(startColor), context.getColor(endColor))
	}
}
