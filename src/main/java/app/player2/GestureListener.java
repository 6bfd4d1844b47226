/*
 * Receives single-tap, double-tap and scale gestures, with scale given as a ScaleMode.
 */
package app.player2;

import android.view.MotionEvent;

public interface GestureListener {
    void onSingleTap(MotionEvent event);
    void onDoubleTap(MotionEvent event);
    void onScale(ScaleMode scaleMode);
}
