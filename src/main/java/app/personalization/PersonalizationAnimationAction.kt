package app.personalization

import app.playback.DispatchRunnable
import com.ldf.gulli.view.databinding.FragmentPersonalizationSetupBinding
import com.ldf.gulli.view.presentation.ui.personalization.setup.PersonalizationSetupFragment

/**
 * The last step of the setup screen, set once the profile is ready: AvatarScaleAnimation runs it
 * instead of another pulse. The avatar grows back to full size, then home opens with the avatar as
 * the shared element (DispatchRunnable kind 17).
 */
class PersonalizationAnimationAction(
    private val fragment: PersonalizationSetupFragment,
    private val binding: FragmentPersonalizationSetupBinding,
) : () -> Unit {

    override fun invoke() {
        fragment.animateAvatar(binding.avatarView, 1f, 1f, 300) {
            binding.root.post(DispatchRunnable(fragment, 17))
        }
    }
}
