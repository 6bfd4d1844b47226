/*
 * Attaches optional start, end, repeat and cancel lambdas to a Lottie view by wrapping them in one
 * CallbackAnimatorListener.
 */
package app.ext2

import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.addListeners(onEnd: Function0<Any?>? = null, onStart: Function0<Any?>? = null, onRepeat: Function0<Any?>? = null, onCancel: Function0<Any?>? = null)
    = addAnimatorListener(CallbackAnimatorListener(onStart, onEnd, onCancel, onRepeat))
