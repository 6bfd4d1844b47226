package app.navigation3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext2.containsDigit
import app.ext2.containsSpecialChar
import app.ext2.containsUppercase
import app.profile3.ProfileSessionManager
import app.result.ListResult2
import app.usecase.LoginUseCase
import app.usecase.RegisterUser
import app.usecase.ValidateEmailUseCase
import app.usecase.ValidatePasswordUseCase
import com.ldf.gulli.view.domain.model.ConfirmedPasswordNotMatching
import com.ldf.gulli.view.domain.model.EmptyUsernameError
import com.ldf.solrevex.view.domain.model.DataTermsError
import com.ldf.solrevex.view.domain.model.Error
import com.ldf.solrevex.view.domain.model.InvalidEmailError
import com.ldf.solrevex.view.domain.model.InvalidPasswordError
import com.ldf.solrevex.view.domain.model.NotParentError
import com.ldf.solrevex.view.domain.model.TermsError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import text.TextMessage

/**
 * The registration screen's view model (RegisterFragment; the Hilt switching provider builds it,
 * case 36). It keeps the form, checks it, then registers the account and logs the new user in
 * (submitRegistration).
 */
class RegisterViewModel(
    private val validateEmail: ValidateEmailUseCase,
    private val validatePassword: ValidatePasswordUseCase,
    internal val registerUser: RegisterUser,
    internal val loginUseCase: LoginUseCase,
    internal val sessionManager: ProfileSessionManager,
) : ViewModel() {

    internal var formState = RegisterFormState()

    /**
     * One flag per password rule, in the order length of 8 or more, uppercase, special character,
     * digit.
     */
    internal val passwordRequirements = MutableStateFlow(listOf(false, false, false, false))
    val passwordConditions: StateFlow<List<Boolean>> = passwordRequirements

    /**
     * Loading, then the logged-in User on success or the errors of the form or of the server.
     */
    val uiState = MutableSharedFlow<ListResult2<*>>()

    val onPasswordChange: (String) -> Unit = { password ->
        formState = formState.copy(password = password)
        passwordRequirements.value = listOf(
            password.length >= 8,
            password.containsUppercase(),
            password.containsSpecialChar(),
            password.containsDigit()
        )
    }
    val onConfirmedPasswordChange: (String) -> Unit = { formState = formState.copy(confirmedPassword = it) }
    val onEmailChange: (String) -> Unit = { formState = formState.copy(email = it) }
    val onUsernameChange: (String) -> Unit = { formState = formState.copy(username = it) }

    fun onParentChecked(checked: Boolean) {
        formState = formState.copy(isParent = checked)
    }

    fun onTermsChecked(checked: Boolean) {
        formState = formState.copy(acceptedTerms = checked)
    }

    fun onDataTermsChecked(checked: Boolean) {
        formState = formState.copy(acceptedDataTerms = checked)
    }

    fun onRegister() {
        viewModelScope.launch { submitRegistration() }
    }

    /**
     * An unchecked parent switch reports only NotParentError; otherwise every failed check is
     * reported together in one Failure.
     */
    internal suspend fun isFormValid(): Boolean {
        val errors = mutableListOf<Error>()
        if (!formState.isParent) {
            errors += NotParentError
        } else {
            if (!formState.acceptedDataTerms) errors += DataTermsError
            if (!formState.acceptedTerms) errors += TermsError
            val email = validateEmail.execute(formState.email.trim())
            if (!email.successful) errors += InvalidEmailError(email.errorMessage?.let { TextMessage.Text(it) })
            val password = validatePassword.execute(formState.password)
            if (!password.successful) errors += InvalidPasswordError(password.errorMessage?.let { TextMessage.Text(it) })
            if (formState.username.isBlank()) errors += EmptyUsernameError
            if (formState.password != formState.confirmedPassword) errors += ConfirmedPasswordNotMatching
        }
        return if (errors.isEmpty()) {
            true
        } else {
            uiState.emit(ListResult2.Failure(errors))
            false
        }
    }
}
