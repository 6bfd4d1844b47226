/*
 * Drives a password change screen. FormFieldCallback instances copy typed text into formState and
 * refresh passwordConditions. onValidate checks the form, then calls the update use case with the
 * session ticket. Outcomes go out through uiState as Failure, Loading or Success; the shared flow
 * keeps no replay, so only active collectors receive them.
 */
package app.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.NetworkFailure
import app.result.Result
import text.TextMessage
import com.ldf.solrevex.view.domain.model.Error as PasswordChangingError
import app.profile3.ProfileSessionManager
import app.result.ListResult2
import app.result.ListResult2.Loading as LoadingState2
import app.usecase.UpdatePasswordUseCase
import app.usecase.ValidatePasswordUseCase
import com.ldf.gulli.view.domain.model.EmptyPasswordError
import com.ldf.solrevex.view.domain.model.InvalidPasswordError
import com.ldf.gulli.view.domain.model.PasswordNotMatching
import com.ldf.solrevex.view.domain.model.RequestResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val validatePassword: ValidatePasswordUseCase,
    private val updatePassword: UpdatePasswordUseCase,
    private val session: ProfileSessionManager
) : ViewModel() {

    /**
     * Replaced by a copy on each keystroke through FormFieldCallback; isPasswordValid and
     * onValidate read it.
     */
    internal var formState = ChangePasswordFormState()

    private val _uiState = MutableSharedFlow<ListResult2<RequestResult?>>()
    val uiState = _uiState.asSharedFlow()

    internal val passwordConditions = MutableLiveData<List<Boolean>>()
    val passwordConditionsLiveData: LiveData<List<Boolean>> = passwordConditions

    /**
     * The ids 0, 1 and 2 choose which form field each callback writes.
     */
    val onPasswordChange: (String) -> Unit = FormFieldCallback(this, 0)
    val onPasswordValidationChange: (String) -> Unit = FormFieldCallback(this, 1)
    val onOldPasswordChange: (String) -> Unit = FormFieldCallback(this, 2)


    /**
     * Reports at most one error, the first that applies: blank old password, then a rejected new
     * password, then a mismatched confirmation. A blank old password with a weak new one yields
     * only EmptyPasswordError.
     */
    private suspend fun isPasswordValid(): Boolean {
        val newPasswordResult = validatePassword.execute(formState.newPassword)
        val validatedFields = mutableListOf<PasswordChangingError>()
        when {
            formState.oldPassword.isBlank() -> validatedFields.add(EmptyPasswordError)
            !newPasswordResult.successful -> validatedFields.add(InvalidPasswordError(TextMessage.Text(newPasswordResult.errorMessage.orEmpty())))
            formState.newPassword != formState.newPasswordValidation -> validatedFields.add(
                PasswordNotMatching
            )
        }
        return if (validatedFields.isNotEmpty()) {
            _uiState.emit(ListResult2.Failure(validatedFields))
            false
        } else {
            true
        }
    }

    /**
     * Sends nothing when validation fails, because isPasswordValid has already emitted the
     * Failure; a missing ticket goes out as an empty token.
     */
    fun onValidate() = viewModelScope.launch {
        if (!isPasswordValid()) return@launch
        _uiState.emit(LoadingState2)
        val result = updatePassword.execute(
            token = session.ticket ?: "",
            currentPassword = formState.oldPassword,
            newPassword = formState.newPassword,
            newPasswordConfirmation = formState.newPasswordValidation
        )
        // Only a Success whose RequestResult has success set becomes Success. A network failure or
        // an unsuccessful result becomes a Failure with no errors.
        val uiState: ListResult2<RequestResult?> = when (result) {
            is Result.Error -> ListResult2.Failure(result.errors)
            is Result.Exception -> ListResult2.Failure(result.error.errors)
            is NetworkFailure -> ListResult2.Failure()
            is Result.Success -> (result.data as RequestResult).let {
                if (it.success) ListResult2.Success(it) else ListResult2.Failure()
            }
        }
        _uiState.emit(uiState)
    }


}
