package app.navigation2

import app.theme.SaveProfileAction
import app.ui.hideKeyboard
import com.ldf.gulli.view.databinding.FragmentEditProfileBinding
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment

/**
 * The validate click of the profile form, run through the screen's click throttle: the fields
 * lose their focus, the keyboard closes, and the form goes to the view model, which saves it.
 * kind is the click's index among the screen's actions (1, validate).
 */
class SubmitAction(
    private val kind: Int,
    private val binding: FragmentEditProfileBinding,
    private val fragment: EditProfileFragment,
) : () -> Unit {

    override fun invoke() {
        binding.root.hideKeyboard()
        binding.inputPseudo.removeFocus()
        binding.inputBirthdate.removeFocus()
        fragment.viewModel.dispatchEvent(SaveProfileAction)
    }
}
