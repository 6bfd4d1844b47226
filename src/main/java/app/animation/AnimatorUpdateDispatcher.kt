/*
 * Routes ValueAnimator frames to one of several targets, chosen by the kind code fixed at
 * construction. Each branch casts target to the type it expects and applies the animated value or
 * fraction to it. A kind that does not match the target's type throws ClassCastException on the
 * first frame. Any kind outside 0–7 takes the AnimatedDrawable branch.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import colors.AlphaColors
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.ldf.gulli.view.databinding.FragmentHomeProfileNotConnectedBinding
import com.ldf.gulli.view.presentation.ui.home.profile.notconnected.HomeProfileNotConnectedFragment
import drawable.AnimatedDrawable
import endicon.FadingIconDelegate
import fade.FadingDrawable
import indicator.NotificationChannelHelper
import motion.Interpolators
import progress.LoadingProgress
import app.base.state.ScrimAnimations
import widget.ScrimView

/**
 * Shared animator update listener; [kind] selects what is done with the animated value
 * and which type [target] is cast to.
 */
class AnimatorUpdateDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // The animator must produce Float values, or this cast fails.
                val t = animation.animatedValue as Float
                target as HomeProfileNotConnectedFragment
                val binding = (target.binding as FragmentHomeProfileNotConnectedBinding)

                // Both backgrounds move by the same offset and stay one width apart. With width
                // 100 and t = 0.5, the first sits at 50 and the second at -50, so sweeping t from
                // 0 to 1 slides them across as a seamless pair.
                binding.animateBackground1.translationX=  t * binding.animateBackground1.width.toFloat()
                binding.animateBackground2.translationX = (t * binding.animateBackground1.width.toFloat()) - binding.animateBackground1.width.toFloat()
            }
            7 -> {
                // Uses the fraction, not the animated value, so the animator's value range does
                // not affect the scrim.
                val animationFraction = animation.animatedFraction
                // The scrim fades from the stored scrimAlpha toward 0 as the fraction goes from 0
                // to 1.
                val newValue = ScrimAnimations.scrimAlpha
                // Black at 60% opacity, alpha then replaced by the interpolated value
                val scrimColor =
                    AlphaColors.setAlphaComponent(-0x67000000,
                        Interpolators.lerp(newValue, 0, animationFraction)
                    )
                (target as ScrimView).setScrimColor(scrimColor)
            }
            6 -> {
                val i = animation.animatedValue as Float
                (target as ClippableRoundedCornerLayout)
                    .updateCornerRadius(i)
            }
            5 -> {
                val drawable = target as FadingDrawable
                val radius = animation.animatedValue as Float
                // Truncates the overlay alpha, so a value of 0.5 gives 127.
                drawable.overlay.setAlpha((255 * radius).toInt())
                drawable.fraction = radius
            }
            4 -> {
                val f = animation.animatedValue as Float
                (target as FadingIconDelegate)
                    .view.alpha = f
            }
            3 -> {
                val t = animation.animatedValue as Float
                (target as LoadingProgress)
                    .setProgress(t)
            }
            2 -> {
                val t = animation.animatedValue as Float
                (target as NotificationChannelHelper).setProgress(t)
            }
            // Ignores the animated value and sets alpha to 0 on every frame.
            1 -> (target as View).alpha = 0.0f
            else -> {
                val drawable = target as AnimatedDrawable
                // With async updates, this only invalidates. Otherwise the absolute progress is
                // pushed to the root layer, which is skipped while it is null.
                if (drawable.asyncUpdatesEnabled) {
                    drawable.invalidateSelf()
                } else {
                    val layer = drawable.rootLayer
                    if (layer != null) {
                        layer.setProgress(drawable.animator.animatedValueAbsolute)
                    }
                }
            }
        }
    }
}
