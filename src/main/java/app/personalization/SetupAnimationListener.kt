/*
 * When the intro animation ends, reveals the three setup texts, fades text1 in, and slides text2
 * and text3 back to zero offset. It then starts a timer that runs the fragment's timer task
 * immediately and every 400 ms after that.
 */
package app.personalization

import android.animation.Animator
import app.ui.visible
import com.ldf.gulli.view.databinding.FragmentPersonalizationSetupBinding
import com.ldf.gulli.view.presentation.ui.personalization.setup.PersonalizationSetupFragment
import java.util.Timer

class SetupAnimationListener(
    private val binding: FragmentPersonalizationSetupBinding,
    private val fragment: PersonalizationSetupFragment
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {

        binding.text1.visible()
        binding.text2.visible()
        binding.text3.visible()

        binding.text1.animate()
            .alpha(1f)
            .setDuration(300)
            .start()

        binding.text2.animate()
            .translationX(0f)
            .setDuration(400)
            .start()

        binding.text3.animate()
            .translationX(0f)
            .setDuration(400)
            .start()

        // The new Timer is stored on the fragment, so the running timer is reachable outside this
        // listener.
        fragment.timer = Timer().apply {
            // java.util.Timer rejects a task that was already scheduled, so fragment.timerTask
            // must be unscheduled when this runs.
            schedule(fragment.timerTask, 0, 400)
        }
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
