/*
 * Holds one shared snapshot of a view for the tutorial overlays: its on-screen position and a
 * bitmap image of it. captureView posts the work to the view, so the fields fill only when that
 * runnable runs, and the returned Boolean reports only whether posting succeeded. clear resets
 * every field to null.
 */
package app.tutorial

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.drawToBitmap

object TutorialCache {
    internal var location: Pair<Number, Number>? = null
    var viewOfTutorial: BitmapDrawable? = null
    var otherViewOfTutorial: BitmapDrawable? = null
    var viewOfTutorialDrawable : Drawable? = null

    /**
     * When isTransparentDrawable is true, the drawn bitmap is replaced by the view's background if
     * that is a BitmapDrawable, and by null otherwise. drawToBitmap throws if the view is not laid
     * out when the runnable runs.
     */
    fun captureView(view: View, isTransparentDrawable: Boolean = false): Boolean {
        return view.post {
            location = run {
                val pos = intArrayOf(0, 0)
                view.getLocationOnScreen(pos); pos
            }.let {
                it[0].toFloat() to it[1].toFloat()
            }
            viewOfTutorial = BitmapDrawable(view.resources, view.drawToBitmap())
            if (!isTransparentDrawable) {
                otherViewOfTutorial = view.background as? BitmapDrawable
            } else {
                viewOfTutorial = view.background as? BitmapDrawable
            }
        }
    }

    /**
     * The stored Float is truncated toward zero, and an empty location gives 0.
     */
    val locationX: Int get() = location?.first?.toInt() ?: 0

    val locationY: Int get() = location?.second?.toInt() ?: 0

    fun clear() {
        viewOfTutorial = null
        otherViewOfTutorial = null
        viewOfTutorialDrawable = null
        location = null
    }
}
