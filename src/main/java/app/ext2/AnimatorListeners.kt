package app.ext2

import app.functional.Invoker0
import com.airbnb.lottie.LottieAnimationView

/**
 * The parameter order differs from the constructor's. Arguments are passed in constructor order.
 */
fun LottieAnimationView.addListeners(onEnd: Invoker0? = null, onStart: Invoker0? = null, onRepeat: Invoker0? = null, onCancel: Invoker0? = null)
    = addAnimatorListener(CallbackAnimatorListener(onStart, onEnd, onCancel, onRepeat))
