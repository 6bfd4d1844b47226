/*
 * Runs the reset-password request and exposes its progress as a read-only StateFlow of
 * ForgotPasswordUiState. Each onResetPassword call launches a coroutine in viewModelScope. It
 * validates the email, marks loading, waits for the use case, then maps the result into errors or
 * success.
 */
package forgotpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext2.isValidEmail
import app.result.Result
import app.usecase.ResetPassword
import com.ldf.solrevex.view.domain.model.InvalidEmailError
import com.ldf.solrevex.view.domain.model.NetworkError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(private val resetPassword: ResetPassword) : ViewModel() {

    private val uiStateFlow = MutableStateFlow(ForgotPasswordUiState())
    val uiState = uiStateFlow.asStateFlow()

    fun onResetPassword(email: String) = viewModelScope.launch {
        // An invalid email stops here without calling the use case, and errors become a single
        // InvalidEmailError.
        if (email.isValidEmail() == false) {
            uiStateFlow.update {
                it.copy(isLoading = false, errors = listOf(InvalidEmailError()), success = it.success)
            }
            return@launch
        }

        // Clearing errors before the request means a later success keeps errors null.
        uiStateFlow.update { it.copy(isLoading = true, errors = null, success = it.success) }

        val result = resetPassword.execute(email)

        uiStateFlow.update {
            // Any result that is neither Success nor Error is shown as NetworkError; no branch
            // resets success to false once it is set.
            when (result) {
                is Result.Success -> it.copy(isLoading = false, errors = it.errors, success = true)
                is Result.Error -> it.copy(isLoading = false, errors = result.errors, success = it.success)
                else -> it.copy(isLoading = false, errors = listOf(NetworkError), success = it.success)
            }
        }
    }
}
