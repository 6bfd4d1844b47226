package app.player2

import android.view.MotionEvent

/**
 * Forwards a gesture to the listener: kind 0 is a single tap, 1 a double tap, anything else a scale change.
 */
class GestureCallback(val listener: GestureListener, val kind: Int) : (Any?) -> Unit {
    /**
     * The argument is cast according to kind. A type that does not match kind throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> listener.onSingleTap(p1 as MotionEvent)
            1 -> listener.onDoubleTap(p1 as MotionEvent)
            else -> listener.onScale(p1 as ScaleMode)
        }
    }
}
