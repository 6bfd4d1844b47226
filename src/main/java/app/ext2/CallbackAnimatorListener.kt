/*
 * Adapts Animator.AnimatorListener to four optional lambdas. Each callback runs its lambda when
 * one is set and otherwise does nothing, and the Animator argument is ignored.
 */
package app.ext2

import android.animation.Animator

/**
 * Built only inside the module, as addListeners does; a null lambda leaves that event unhandled.
 */
class CallbackAnimatorListener internal constructor(
    val onStart: Function0<Any?>?,
    val onEnd: Function0<Any?>?,
    val onCancel: Function0<Any?>?,
    val onRepeat: Function0<Any?>?
) : Animator.AnimatorListener {

    override fun onAnimationStart(p0: Animator)  {
        onStart?.invoke()
    }

    override fun onAnimationEnd(p0: Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationCancel(p0: Animator) {
        onCancel?.invoke()
    }

    override fun onAnimationRepeat(p0: Animator) {
        onRepeat?.invoke()
    }
}
