package app.ui

import android.content.res.Resources

/**
 * This many density-independent pixels in pixels of the screen, truncated to a whole pixel.
 */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * This many density-independent pixels in pixels of the screen.
 */
val Float.toPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * This many pixels in density-independent pixels of the screen.
 */
val Float.toDp: Float
    get() = this / Resources.getSystem().displayMetrics.density
