/*
 * Sets a view's background to a gradient built by GradientUtils.getGradient from two colours, an
 * orientation and a separate radius for each corner.
 */
package app.ui4

import android.graphics.drawable.GradientDrawable
import android.view.View
import app.ui3.GradientUtils

abstract class BackgroundHelper {
    companion object {
        // Failures while building the gradient are only logged
        @JvmStatic
        fun initBackground(
            view: View,
            startColor: Int,
            endColor: Int,
            orientation: GradientDrawable.Orientation,
            topLeftRadius: Int,
            topRightRadius: Int,
            bottomRightRadius: Int,
            bottomLeftRadius: Int
        ) {
            try {
                // The integer radii are widened to floats for getGradient; if building throws,
                // this assignment never runs and the view keeps its previous background.
                view.background = GradientUtils.getGradient(
                    view.context,
                    startColor,
                    endColor,
                    orientation,
                    topLeftRadius = topLeftRadius.toFloat(),
                    topRightRadius = topRightRadius.toFloat(),
                    bottomRightRadius = bottomRightRadius.toFloat(),
                    bottomLeftRadius = bottomLeftRadius.toFloat()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
