/*
 * Turns each finished pinch into a scale mode passed to the callback.
 */
package app.player2

import android.view.ScaleGestureDetector

class ScaleGestureListener(val scaleAction: GestureCallback) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    private var scaleFactor = 0f

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // The detector's ratio since the previous event, so only the last step decides: 1.02 gives
        // ZOOM, while 0.98 or the initial 0 gives FIT.
        scaleFactor = detector.scaleFactor
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        scaleFactor.let {
            if (it > 1) {
                scaleAction.invoke(ScaleMode.ZOOM)
            } else {
                scaleAction.invoke(ScaleMode.FIT)
            }
        }
    }
}
