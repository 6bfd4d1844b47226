/*
 * View helpers that edit layout params in place and then request a layout. One resolves dimension
 * resource ids into margins. Others start shake, scale and bounce animations whose follow-up steps
 * run in end-action objects.
 */
package app.ext2

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import app.anim.BounceEndAction

fun View.updateHeight(height: Int) {
    (layoutParams as ViewGroup.LayoutParams).let { params ->
        params.height = height
        layoutParams = params
    }
    requestLayout()
}

/**
 * Throws unless the params are MarginLayoutParams. Each null argument keeps the current margin.
 * marginStart and marginEnd are set after setMargins.
 */
fun View.updateMargins(
    marginStart: Int? = null,
    left: Int? = null,
    top: Int? = null,
    marginEnd: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    (layoutParams as ViewGroup.MarginLayoutParams).let { params ->
        params.setMargins(
            left ?: params.leftMargin,
            top ?: params.topMargin,
            right ?: params.rightMargin,
            bottom ?: params.bottomMargin
        )
        marginStart?.let { params.marginStart = it }
        marginEnd?.let { params.marginEnd = it }
        layoutParams = params
    }
    requestLayout()
}

/**
 * same values as [updateMargins] except accept dimen id
 * */
fun View.updateMarginsWithDimens(
    marginStart: Int? = null,
    left: Int? = null,
    top: Int? = null,
    marginEnd: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    // Only non-null ids go through context.getDimens. Nulls pass through, so those margins stay
    // unchanged.
    updateMargins(
        marginStart = marginStart?.let { context.getDimens(it) },
        left        = left?.let { context.getDimens(it) },
        top         = top?.let { context.getDimens(it) },
        marginEnd   = marginEnd?.let { context.getDimens(it) },
        right       = right?.let { context.getDimens(it) },
        bottom      = bottom?.let { context.getDimens(it) }
    )
}

fun View.shake() {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
}

fun View.wobble(
    scaleX: Float = 0.8f,
    scaleY: Float = 0.8f,
    duration: Long = 800
) {
    // Scales down over the full duration, then hands the view, scaleX and duration to
    // WobbleRunnable.
    animate()
        .scaleX(scaleX)
        .scaleY(scaleY)
        .setDuration(duration)
        .withEndAction(
            WobbleRunnable(this, scaleX, duration)
        )
        .start()
}

fun View.bounce(
    scaleV: Float = 0.8f,
    duration: Int = 300
) {
    // The overshoot scale-down takes half the duration, so 300 gives 150 ms; BounceEndAction
    // receives the full duration.
    animate()
        .scaleX(scaleV)
        .scaleY(scaleV)
        .setInterpolator(OvershootInterpolator())
        .setDuration(duration.toLong()/2)
        .withEndAction(
            BounceEndAction(duration, this)
        )
        .start()
}

/**
 * Uses the virtual-key constant and returns the framework call's Boolean result.
 */
fun View.performHapticFeedback() = performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
