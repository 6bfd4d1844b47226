/*
 * A callback bound to one RegisterViewModel and a case number. Each invoke copies formState with
 * one field replaced by the argument, and the password case also recomputes passwordRequirements.
 */
package app.navigation3

import app.ext2.containsDigit
import app.ext2.containsSpecialChar
import app.ext2.containsUppercase

internal class FormFieldUpdater(
    private val viewModel: RegisterViewModel,
    private val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (caseId) {
            0 -> {
                // Each branch casts arg to the type its field needs, so a null or wrongly typed
                // value throws instead of updating the form.
                val password = arg as String
                viewModel.formState = viewModel.formState.copy(password = password)
                // The entries are ordered as: length of at least 8, uppercase, special character,
                // digit. For example, a 5-character password always gets false as its first entry.
                viewModel.passwordRequirements.value = arrayListOf(
                    password.length >= 8,
                    password.containsUppercase(),
                    password.containsSpecialChar(),
                    password.containsDigit()
                )
            }
            1 -> viewModel.formState = viewModel.formState.copy(confirmPassword = arg as String)
            2 -> viewModel.formState = viewModel.formState.copy(email = arg as String)
            3 -> viewModel.formState = viewModel.formState.copy(username = arg as String)
            4 -> viewModel.formState = viewModel.formState.copy(termsAccepted = arg as Boolean)
            5 -> viewModel.formState = viewModel.formState.copy(newsletterOptIn = arg as Boolean)
            else -> viewModel.formState = viewModel.formState.copy(isLoading = arg as Boolean)
        }
    }
}
