package app.player2

import android.view.GestureDetector
import android.view.MotionEvent

class TapGestureListener(val singleTapAction: GestureCallback, val doubleTapAction: GestureCallback) : GestureDetector.SimpleOnGestureListener() {

    /**
     * The onSingleTapConfirmed(MotionEvent) method will be called after it has been confirmed that there was no follow-up tap
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        singleTapAction.invoke(e)
        return super.onSingleTapConfirmed(e)
    }

    /**
     * Once a double tap is detected, onSingleTapConfirmed is not called for either tap.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        doubleTapAction.invoke(e)
        return super.onDoubleTap(e)
    }
}
