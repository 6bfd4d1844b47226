package app.home2

import androidx.transition.Transition
import app.ui.ContextExtensions
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment

internal class BottomProfilePivotListener(private val fragment: MainHomeFragment) : i1.E_2(0) {

    override fun onTransitionStart(transition: Transition, isReverse: Boolean) {}

    /**
     * Once the transition ends, the profile button scales and rotates around 42 by 84, converted
     * through getToPx.
     */
    override fun onTransitionEnd(transition: Transition) {
        fragment.binding.bottomProfile.apply {
            pivotX = ContextExtensions.getToPx(42.0f)
            pivotY = ContextExtensions.getToPx(84.0f)
        }
    }
}
