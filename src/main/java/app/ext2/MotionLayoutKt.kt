/*
 * Extension helpers for a MotionLayout that run a block over one or all of its constraint sets,
 * switch every defined transition on or off together, and attach transition listeners built from
 * lambdas. Each listener helper adds a new listener on every call, so repeated calls stack
 * listeners rather than replace them.
 */
package app.ext2

import androidx.annotation.IdRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet

inline fun MotionLayout.applyToAllConstrainSets(block: ConstraintSet.() -> Unit) {
    for (id in constraintSetIds) {
        // An id whose constraint set comes back null is skipped, not treated as an error.
        getConstraintSet(id)?.apply(block)
    }
}

inline fun MotionLayout.applyToConstraintSet(@IdRes id: Int, block: ConstraintSet.() -> Unit) {
    getConstraintSet(id)?.apply(block)
}

fun MotionLayout.disableMotion() {
    // Every defined transition is toggled, so no single transition can stay enabled through this
    // helper.
    for (transition in definedTransitions) {
        transition.setEnabled(false)
    }
}

fun MotionLayout.enableMotion() {
    for (transition in definedTransitions) {
        transition.setEnabled(true)
    }
}

/**
 * condition is read once per call, so a later change to it takes effect only when this is called
 * again.
 */
inline fun MotionLayout.enableMotionIf(crossinline condition: () -> Boolean) {
    if (condition()) {
        enableMotion()
    } else {
        disableMotion()
    }
}

fun MotionLayout.onTransitionEnd(
    isOneShot: Boolean = false,
    listener: MotionLayout.() -> Unit
) {
    // This layout and the isOneShot flag go to the listener with the block.
    addTransitionListener(OneShotTransitionListener(this, isOneShot, listener))
}

/**
 * The listener gets the progress and whether it rose since the last report; a completed transition
 * reports 1 when it reached targetState, else 0 (ProgressTransitionListener).
 */
fun MotionLayout.onTransitionProgress(
    targetState: Int,
    listener: (progress: Float, rising: Boolean) -> Unit
) {
    addTransitionListener(ProgressTransitionListener(listener, targetState))
}

/**
 * Despite the name, this overload reports only transition start and completion, not progress.
 */
fun MotionLayout.onTransitionProgress(
    onTransitionStarted: (startId: Int, endId: Int) -> Unit,
    onTransitionCompleted: (transitionId: Int) -> Unit
) {
    addTransitionListener(
        TransitionCallbackAdapter(onTransitionStarted, onTransitionCompleted)
    )
}
