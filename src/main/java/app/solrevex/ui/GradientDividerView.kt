/*
 * View that paints a top-left to bottom-right gradient between two color strings across its width.
 * The gradient's bottom edge is bottomBound, which defaults to the screen height rather than the
 * view's own bottom, while drawing stays clipped to the view.
 */
package app.solrevex.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.ui.getScreenHeight
import app.ui3.GradientUtils

class GradientDividerView(context: Context, val startColor: String, val endColor: String,val bottomBound: Int = context.getScreenHeight()) : View(context) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Colors are parsed on every draw, and Color.parseColor throws IllegalArgumentException
        // for a string it cannot read.
        val gradientDrawable: GradientDrawable = GradientUtils.getGradient(
            context,
            Color.parseColor(startColor),
            Color.parseColor(endColor),
            GradientDrawable.Orientation.TL_BR
        )
        gradientDrawable.setBounds(left, top, right, bottomBound)
        gradientDrawable.draw(canvas)
    }
}
