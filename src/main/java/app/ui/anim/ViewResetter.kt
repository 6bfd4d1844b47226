/*
 * Restores a View's alpha, scale, translation and rotation to their identity values, and clears
 * its property animator's interpolator and start delay.
 */
package app.ui.anim

import android.view.View

object ViewResetter {
    @JvmStatic
    fun clear(v: View) {
        v.alpha = 1f
        v.scaleY = 1f
        v.scaleX = 1f
        v.translationY = 0f
        v.translationX = 0f
        v.rotation = 0f
        v.rotationY = 0f
        v.rotationX = 0f
        // The measured size is zero before layout, which gives a pivot of 0.
        v.pivotY = v.measuredHeight / 2f
        v.pivotX = v.measuredWidth / 2f
        v.animate()
            .setInterpolator(null)
            .startDelay = 0
    }
}
