/*
 * Transition listener that, once a transition ends, resets the profile button's pivot to
 * getToPx(42) by getToPx(84), so later scaling or rotation turns around that point; the start
 * callback does nothing.
 */
package app.home2

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import app.ui.getToPx
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment

internal class BottomProfilePivotListener(private val fragment: MainHomeFragment) : TransitionListenerAdapter() {

    override fun onTransitionStart(transition: Transition, isReverse: Boolean) {}

    override fun onTransitionEnd(transition: Transition) {
        fragment.binding.bottomProfile.apply {
            pivotX = getToPx(42.0f)
            pivotY = getToPx(84.0f)
        }
    }
}
