/*
 * When run, it either captures a view's rendered bitmap and window position into TutorialCache, or
 * calls showKeyboard on the view.
 */
package app.tutorial

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.view.drawToBitmap
import app.ui.showKeyboard

// actionType 0 captures the view into the tutorial cache, any other value forwards to showKeyboard.
class ViewActionRunnable(
    private val actionType: Int,
    private val targetView: View,
    private val executeLambdaTutoAction: Boolean
) : Runnable {

    private fun takeScreenshot() {
        try {
            // drawToBitmap throws if the view has not been laid out yet. The outer catch prints
            // the error and leaves the cache unchanged.
            val bitmap = targetView.drawToBitmap(Bitmap.Config.ARGB_8888)
            val location = IntArray(2)
            // Fills the array with the view's x and y in window coordinates.
            targetView.getLocationInWindow(location)

            try {
                // When true, only otherViewOfTutorial is replaced and the stored location stays as
                // it was. Otherwise location and viewOfTutorial are updated together.
                if (executeLambdaTutoAction) {
                    TutorialCache.otherViewOfTutorial = BitmapDrawable(targetView.resources, bitmap)
                } else {
                    TutorialCache.location = Pair(location[0], location[1])
                    TutorialCache.viewOfTutorial = BitmapDrawable(targetView.resources, bitmap)
                }
            } catch (error: Exception) {
                error.printStackTrace()
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun run() {
        when (actionType) {
            0 -> takeScreenshot()
            else -> dismissKeyboard()
        }
    }

    private fun dismissKeyboard() {
        targetView.showKeyboard()
    }
}
