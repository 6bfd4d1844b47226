package app.personalization

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.ldf.gulli.view.databinding.FragmentPersonalizationSetupBinding
import com.ldf.gulli.view.presentation.ui.personalization.setup.PersonalizationSetupFragment

/**
 * Listens to the shared-element enter transition of the setup screen. Once the avatar has landed,
 * its pivot is put back at its centre, so the pulses that follow scale it in place.
 */
class PersonalizationTransitionListener(private val fragment: PersonalizationSetupFragment) : TransitionListenerAdapter() {

    override fun onTransitionEnd(transition: Transition) {
        (fragment.binding as FragmentPersonalizationSetupBinding).avatarView.apply {
            pivotX = width / 2f
            pivotY = height / 2f
        }
    }
}
