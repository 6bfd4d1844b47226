/*
 * Routes touch events to a pinch detector and a tap detector, whose callbacks report single taps,
 * double taps and scale modes to one listener.
 */
package app.player2

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

class GestureHandler(context: Context, listener: GestureListener) {

    private val gestureDetector = GestureDetector(
        context, TapGestureListener(GestureCallback(listener, 0), GestureCallback(listener, 1))
    )
    private val scaleDetector = ScaleGestureDetector(context, ScaleGestureListener(GestureCallback(listener, 2)))

    fun handleTouchEvents(event: MotionEvent): Boolean {
        val isScaling = scaleDetector.onTouchEvent(event)

        // The tap detector sees the event only when these two values differ.
        return if (isScaling == scaleDetector.isInProgress) {
            true
        } else {
            gestureDetector.onTouchEvent(event)
        }
    }
}
