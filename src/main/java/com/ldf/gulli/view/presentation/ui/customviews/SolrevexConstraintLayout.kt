/*
 * Builds a ConstraintLayout's gradient background from XML attributes and hands the colors,
 * orientation, corner radius and stroke values to BackgroundHelper. Afterwards the two colors can
 * be changed in place on the existing drawable, given either as color ints or as color resources.
 */
package com.ldf.gulli.view.presentation.ui.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.graphics.drawable.GradientDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.ldf.gulli.view.R
import app.ui4.BackgroundHelper

class SolrevexConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var startColor: Int
    private var endColor: Int

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SolrevexConstraintLayout, defStyleAttr, 0)

        startColor = typedArray.getColor(4, Color.WHITE)
        endColor = typedArray.getColor(2, Color.WHITE)

        val radius = typedArray.getInteger(5, 0)
        val width = typedArray.getInteger(6, -1)
        val strokeColor = typedArray.getInteger(0, -1)
        val dashGap = typedArray.getInteger(1, -1)
        // The integer indexes GradientDrawable.Orientation in its declared order, so the default 0
        // is TOP_BOTTOM and a value outside the enum's range throws.
        val orientation = typedArray.getInt(3, 0)

        BackgroundHelper.initBackground(
            this,
            startColor,
            endColor,
            GradientDrawable.Orientation.values()[orientation],
            radius,
            width,
            strokeColor,
            dashGap
        )
        typedArray.recycle()
    }

    fun setGradientColors(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor

        // Requires the current background to be a GradientDrawable; any other drawable, or null,
        // makes the cast throw. Only the color array is replaced, so orientation, radius and
        // stroke stay as they were.
        val backgroundDrawable = background as GradientDrawable
        backgroundDrawable.colors = intArrayOf(startColor, endColor)
    }

    fun setGradientColorsRes(startColorRes: Int, endColorRes: Int) {
        setGradientColors(context.getColor(startColorRes), context.getColor(endColorRes))
    }

}
