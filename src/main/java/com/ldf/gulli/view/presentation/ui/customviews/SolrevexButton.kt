/*
 * Paints an image button's background as a left-to-right two-color gradient. The colors come from
 * XML attributes at construction, or later from a ThemeColor or a single color. Every path ends in
 * applyBackground, which builds a new GradientDrawable on the main dispatcher. A null end color
 * falls back to the start color, which gives a flat fill.
 */
package com.ldf.gulli.view.presentation.ui.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.ThemeColor
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SolrevexButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var backgroundStartColor: Int

    var backgroundEndColor: Int?

    init {
        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.SolrevexButton, defStyleAttr, defStyleRes)

        backgroundStartColor = typedArray.getColor(2, context.getColor(R.color.base_600))
        // An unset end color is stored as null, which later means a
        // single-color background.
        backgroundEndColor = if (typedArray.hasValue(1)) typedArray.getColor(1, -1) else null

        // A background that the view's own attributes already supplied is kept; the gradient is
        // built only when there is none.
        if (background == null) applyBackground()

        typedArray.recycle()
    }

    private fun applyBackground() {
        try {
            // Dispatchers.Main posts the work, so the drawable is set after the current
            // main-thread work finishes. Because the colors are read only when the block runs, the
            // latest assigned values win.
            CoroutineScope(Dispatchers.Main).launch {
                // Without an end color the background is a single color
                val endColor = backgroundEndColor ?: backgroundStartColor
                background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(backgroundStartColor, endColor)
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun setThemeColors(themeColor: ThemeColor?) {
        // A null theme falls back to CLASSIC_COLOR for both ends.
        backgroundStartColor = (themeColor ?: ThemeColor.CLASSIC_COLOR).resolvedStartColor
        backgroundEndColor = (themeColor ?: ThemeColor.CLASSIC_COLOR).resolvedEndColor
        applyBackground()
    }

    fun setUniColorBackground(@ColorInt color: Int) {
        backgroundStartColor = color
        // Equal start and end colors give a flat fill through the same gradient path.
        backgroundEndColor = color
        applyBackground()
    }

}
