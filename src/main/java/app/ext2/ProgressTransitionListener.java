/*
 * Reports MotionLayout progress to a callback as a pair of progress and whether it is increasing.
 * It remembers the last progress so each report can compare against it. Completion snaps the value
 * to 1 or 0, depending on whether the target state was reached.
 */
package app.ext2;

import androidx.constraintlayout.motion.widget.MotionLayout;

import kotlin.jvm.functions.Function2;
import androidx.constraintlayout.motion.widget.MotionLayout.TransitionListener;

public final class ProgressTransitionListener implements TransitionListener {
    public float lastProgress;
    public final Function2 onProgress;
    public final int targetState;

    public ProgressTransitionListener(Function2 onProgress, int targetState) {
        this.onProgress = onProgress;
        this.targetState = targetState;
    }

    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        // Direction compares against the previous report. lastProgress starts at 0, so the first
        // change above 0 counts as increasing.
        onProgress.invoke(Float.valueOf(progress), Boolean.valueOf(progress > lastProgress));
        lastProgress = progress;
    }
    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        // Snap to 1 when the target state is reached, otherwise to 0
        float progress = (currentId == targetState) ? 1.0f : 0.0f;
        // With lastProgress 0.7, completion at the target gives 1.0 and true; ending elsewhere
        // gives 0.0 and false.
        onProgress.invoke(Float.valueOf(progress), Boolean.valueOf(progress > lastProgress));
        lastProgress = progress;
    }
    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }
    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
