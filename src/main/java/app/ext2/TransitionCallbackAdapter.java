/*
 * Adapts MotionLayout transition events to two callbacks. Start passes the start and end state
 * ids, and completion passes the reached state id. Change and trigger events are dropped.
 */
package app.ext2;

import androidx.constraintlayout.motion.widget.MotionLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.constraintlayout.motion.widget.MotionLayout.TransitionListener;

public final class TransitionCallbackAdapter implements TransitionListener {
    public final Function2 onStarted;
    public final Function1 onCompleted;

    public TransitionCallbackAdapter(Function2 onStarted, Function1 onCompleted) {
        this.onStarted = onStarted;
        this.onCompleted = onCompleted;
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int i) {
        // The state id is boxed to Integer because the callback takes objects.
        onCompleted.invoke(Integer.valueOf(i));
    }

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int i, int i2) {
        // The start id comes first, then the end id.
        onStarted.invoke(Integer.valueOf(i), Integer.valueOf(i2));
    }

    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int i, int i2, float f) {
    }

    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int i, boolean positive, float f) {
    }
}
