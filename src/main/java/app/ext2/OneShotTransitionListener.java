/*
 * Runs a callback each time a MotionLayout transition finishes, and can unregister itself after
 * the first completion; all other transition events are ignored.
 */
package app.ext2;

import androidx.constraintlayout.motion.widget.MotionLayout;

import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.motion.widget.MotionLayout.TransitionListener;

public final class OneShotTransitionListener implements TransitionListener {
    public final Function1 onCompleted;
    public final boolean removeAfterComplete;
    public final MotionLayout layout;

    public OneShotTransitionListener(MotionLayout layout, boolean removeAfterComplete, Function1 onCompleted) {
        this.onCompleted = onCompleted;
        this.removeAfterComplete = removeAfterComplete;
        this.layout = layout;
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int i) {
        // The callback gets the layout reported by the event, while removal uses the stored
        // layout.
        onCompleted.invoke(motionLayout);
        // Removal comes after the callback, so a one-shot listener still delivers its completion.
        // The listener must be registered on the stored layout for this to detach it.
        if (removeAfterComplete) {
            layout.removeTransitionListener(this);
        }
    }

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int i, int i2) {
    }

    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int i, int i2, float f) {
    }

    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int i, boolean positive, float f) {
    }
}
