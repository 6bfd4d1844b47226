/*
 * Serves as the text-change function the view model exposes, storing each new value into the form
 * state field picked by id.
 */
package app.password

import app.ext2.containsDigit
import app.ext2.containsSpecialChar
import app.ext2.containsUppercase

// id 0: new password, 1: new password confirmation, any other: old password
class FormFieldCallback(
    private val viewModel: ChangePasswordViewModel,
    private val id: Int
) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        when (id) {
            0 -> {
                viewModel.formState = viewModel.formState.copy(newPassword = p1)
                // Only the new password field refreshes the rule flags, in this order: length at
                // least 8, an uppercase letter, a special character, a digit.
                viewModel.passwordConditions.value = listOf(
                    p1.length >= 8,
                    p1.containsUppercase(),
                    p1.containsSpecialChar(),
                    p1.containsDigit()
                )
            }
            1 -> {
                viewModel.formState = viewModel.formState.copy(newPasswordValidation = p1)
            }
            else -> {
                viewModel.formState = viewModel.formState.copy(oldPassword = p1)
            }
        }
    }
}
