/*
 * Plays a one-shot flourish: the view joins the home animation layout, moves to the given
 * translation while spinning a full turn and growing to 1.25 times its size over 1.4 seconds, then
 * is removed.
 */
package app.home2

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.ldf.gulli.view.databinding.FragmentMainHomeBinding
import kotlin.jvm.internal.Ref

fun animateView(binding: FragmentMainHomeBinding, view: View, posY: Int, posX: Int) {
    binding.animationLayout.addView(view)
    view.animate()
        .translationY(posY.toFloat())
        .translationX(posX.toFloat())
        .setInterpolator(DecelerateInterpolator())
        .rotation(360f)
        .scaleY(1.25f)
        .scaleX(1.25f)
        .setDuration(1400).withLayer().withEndAction {
            binding.animationLayout.removeView(view)
        }.start()
}
