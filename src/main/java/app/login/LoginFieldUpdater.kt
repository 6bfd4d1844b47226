/*
 * Text-change callback that stores its argument in the view model's LoginFormState. A fieldId of 0
 * sets login, and any other value sets password.
 */
package app.login

class LoginFieldUpdater(
    private val viewModel: LoginViewModel,
    private val fieldId: Int
) : (String) -> Unit {
    override fun invoke(arg: String) {
        if (fieldId == 0) {
            val login = arg
            viewModel.formState = viewModel.formState.copy(login = login)
        } else {
            viewModel.formState = viewModel.formState.copy(password = arg)
        }
    }
}
