/*
 * Builds login credentials from field listener callbacks and checks them, reporting blank fields
 * through a shared flow of validation errors. The credentials start empty, and each listener
 * replaces one field through copy, so validation sees the latest values.
 */
package com.ldf.solrevex.view.presentation.ui.login

import androidx.lifecycle.ViewModel
import com.ldf.gulli.view.domain.model.EmptyLoginError
import com.ldf.gulli.view.domain.model.EmptyPasswordError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import loginform.Credentials
import loginform.FieldListener
import repository.UserRepository
import ui.ValidationErrors
import usersession.Session

class LoginViewModel(
    private val authRepository: UserRepository,
    private val session: Session
) : ViewModel() {

    private var credentials = Credentials("", "")

    private val errorsChannel = MutableSharedFlow<ValidationErrors?>()
    val errors: SharedFlow<ValidationErrors?> = errorsChannel.asSharedFlow()

    /**
     * A null value from the field leaves the credentials unchanged and does not clear the email.
     */
    val emailListener = FieldListener { credentials = it?.let { email -> credentials.copy(email = email) } ?: credentials }
    val passwordListener = FieldListener { credentials = it?.let { password -> credentials.copy(password = password) } ?: credentials }

    // Emits the blank fields as errors and returns whether the credentials can be submitted
    private suspend fun validate(): Boolean {
        val validationErrors = ArrayList<Any>()
        if (credentials.email.isBlank()) {
            validationErrors.add(EmptyLoginError)
        }
        if (credentials.password.isBlank()) {
            validationErrors.add(EmptyPasswordError)
        }
        // Both errors are reported together, so a blank email and a blank password give one
        // ValidationErrors with two entries. Whitespace-only input counts as blank.
        if (validationErrors.isNotEmpty()) {
            errorsChannel.emit(ValidationErrors(validationErrors))
            return false
        }
        return true
    }

}
