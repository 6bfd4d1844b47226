package app.ext2

import android.animation.Animator
import app.functional.Invoker0

/**
 * Each animator event forwards to its callback. A null callback makes that event a no-op.
 */
class CallbackAnimatorListener internal constructor(
    val onStart: Invoker0?,
    val onEnd: Invoker0?,
    val onCancel: Invoker0?,
    val onRepeat: Invoker0?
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
