/*
 * Keeps the change-email form in memory and, on validate, checks it and submits the new address.
 * The input lambdas replace formState through copy on every edit. onValidate runs isEmailValid,
 * then emits Loading, calls the update use case and emits Success or Failure into uiState. A
 * successful update also stores the returned User in the session, and later old-email checks read
 * that user.
 */
package changeemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.model.EmailNotMatching
import com.ldf.solrevex.view.domain.model.InvalidEmailError
import com.ldf.solrevex.view.domain.model.InvalidOldEmail
import app.result.NetworkFailure
import app.result.Result
import text.TextMessage
import com.ldf.solrevex.view.domain.model.Error
import com.ldf.solrevex.view.domain.model.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.result.ListResult2 as ListResult
import app.result.ListResult2.Loading as LoadingState
import app.profile3.ProfileSessionManager
import app.usecase.UpdateEmailUseCase
import app.usecase.ValidateEmailUseCase

@HiltViewModel
class ChangeEmailViewModel @Inject internal constructor(
    private val validateEmail: ValidateEmailUseCase,
    private val updateEmail: UpdateEmailUseCase,
    private val session: ProfileSessionManager
) : ViewModel() {

    /**
     * A plain var written by the input lambdas and read by onValidate; the view never sees it
     * directly.
     */
    private var formState = ChangeEmailFormState()

    /**
     * With no replay, a state emitted while nothing collects is dropped, and emit suspends until
     * the current collectors take it.
     */
    private val _uiState : MutableSharedFlow<ListResult<*>> = MutableSharedFlow()
    val uiState : SharedFlow<ListResult<*>> = _uiState.asSharedFlow()

    val onEmailChange: (String) -> Unit = { email ->
        formState = formState.copy(newEmail = email)
    }
    val onEmailValidationChange: (String) -> Unit = { email ->
        formState = formState.copy(newEmailValidation = email)
    }
    val onOldEmailChange: (String) -> Unit = { email ->
        formState = formState.copy(oldEmail = email)
    }

    fun onValidate() = viewModelScope.launch {
        if(!isEmailValid()) return@launch
        _uiState.emit(LoadingState)
        val result = updateEmail.execute(session.ticket.orEmpty(), formState.newEmail)

        _uiState.emit(
            when(result) {
                is Result.Error -> ListResult.Failure(result.errors)
                is Result.Exception -> ListResult.Failure(result.error.errors)
                is NetworkFailure -> ListResult.Failure()
                is Result.Success -> (result.data as User?)?.let {
                    // The session is updated before Success is emitted. A Success whose data is
                    // null falls through to a Failure with no errors.
                    session.setUser(it)
                    ListResult.Success(it)
                } ?: ListResult.Failure()
            }
        )
    }


    /**
     * Checks both fields before reporting, so all errors appear at once, and each field adds at
     * most one. Example: an old email that is valid but differs from the session user's, plus a
     * valid new email whose confirmation differs, gives [InvalidOldEmail, EmailNotMatching]. If
     * any error exists, it emits a Failure and returns false.
     */
    private suspend fun isEmailValid(): Boolean {
        val oldEmailResult = validateEmail.execute(formState.oldEmail)
        val newEmailResult = validateEmail.execute(formState.newEmail)
        val errors = mutableListOf<Error>()

        if (!oldEmailResult.successful)
            errors.add(InvalidEmailError(TextMessage.Text(oldEmailResult.errorMessage.orEmpty()), R.id.inputOldEmail))
        else if(formState.oldEmail != session.user.value?.email)
            errors.add(InvalidOldEmail)

        if (!newEmailResult.successful)
            errors.add(InvalidEmailError(TextMessage.Text(newEmailResult.errorMessage.orEmpty()), R.id.inputNewEmail))
        else if(formState.newEmail != formState.newEmailValidation)
            errors.add(EmailNotMatching)

        if (errors.isNotEmpty()) {
            _uiState.emit(ListResult.Failure(errors = errors))
            return false
        }
        return true
    }
}
