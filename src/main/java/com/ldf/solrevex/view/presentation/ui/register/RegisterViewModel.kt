/*
 * Keeps the registration form as an immutable RegisterForm, and each UI callback swaps in a copy
 * with one field changed. validateForm reads the current form and asks the auth and account
 * repositories to check the email and password. It gathers domain error objects and emits them
 * together as one Failure on a shared flow with no replay. It returns true only when no error was
 * found. Because nothing is replayed, a screen must already be collecting formEventFlow when
 * validation runs, or the errors are lost.
 */
package com.ldf.solrevex.view.presentation.ui.register

import account.AccountRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import auth.AuthRepository

import com.ldf.gulli.view.domain.model.ConfirmedPasswordNotMatching
import com.ldf.solrevex.view.domain.model.DataTermsError
import com.ldf.gulli.view.domain.model.EmptyUsernameError
import com.ldf.solrevex.view.domain.model.InvalidEmailError
import com.ldf.solrevex.view.domain.model.InvalidPasswordError
import com.ldf.solrevex.view.domain.model.NotParentError
import com.ldf.solrevex.view.domain.model.TermsError

import form.RegisterForm

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import result.MessageText

import session.Session

import app.result.ListResult2.Failure as ErrorState
import app.result.ListResult2 as UiState

import usecase.FormValidator

/**
 * ViewModel pour l'écran d'inscription. Gère l'état du formulaire
 * et sa validation.
 */
class RegisterViewModel(
    private val authRepository: AuthRepository,
    private val accountRepository: AccountRepository,
    private val emailValidator: FormValidator,
    private val passwordValidator: FormValidator,
    private val session: Session
) : ViewModel() {

    /**
     * Starts with empty strings and unchecked boxes, so validating an untouched form reports only
     * NotParentError.
     */
    var formState = RegisterForm(
        email = "", username = "", password = "", confirmPassword = "",
        isParentChecked = false, isTermsChecked = false, isDataTermsChecked = false
    )

    /**
     * It is exposed under a second name with its mutable type, so outside code can post values to
     * it as well as observe them.
     */
    private val navigationChannel = MutableLiveData<Any>()
    val navigation: MutableLiveData<Any> = navigationChannel

    /**
     * Valide le formulaire ; en cas d'erreurs, les émet sur [formEventFlow] et renvoie false.
     */
    suspend fun validateForm(): Boolean {
        // Both repository checks run first, but their results are read only in the branch where
        // the parent box is checked.
        val isEmailValid = authRepository.validateEmail(formState.email)
        val isPasswordValid = accountRepository.validatePassword(formState.password)

        // Errors are collected rather than returned early, so every failing rule is reported in
        // one event.
        val errors = ArrayList<Any>()

        // An unchecked parent box hides every other check: for example, a blank username plus an
        // unchecked box emits just [NotParentError].
        if (!formState.isParentChecked) {
            errors.add(NotParentError)
        } else {
            if (!formState.isDataTermsChecked) errors.add(DataTermsError)
            if (!formState.isTermsChecked) errors.add(TermsError)
            // A null message becomes empty text, so the error object can still be built.
            if (!isEmailValid.isValid) errors.add(InvalidEmailError(MessageText(isEmailValid.message ?: "")))
            if (!isPasswordValid.isValid) errors.add(InvalidPasswordError(MessageText(isPasswordValid.message ?: "")))
            if (formState.username.isBlank()) errors.add(EmptyUsernameError)
            // The comparison is exact, so a difference in case or trailing spaces counts as a
            // mismatch.
            if (formState.password != formState.confirmPassword) errors.add(ConfirmedPasswordNotMatching)
        }

        return if (errors.isEmpty()) {
            true
        } else {
            // The emit happens before false is returned; with no collector the event is dropped,
            // and with collectors it suspends until each has received it.
            formEventChannel.emit(ErrorState(errors))
            false
        }
    }

    /**
     * It is initialised during construction along with the other properties, so it is ready before
     * validateForm can be called.
     */
    private val formEventChannel = MutableSharedFlow<UiState<*>>()
    val formEventFlow: SharedFlow<UiState<*>> = formEventChannel.asSharedFlow()

    /**
     * Each callback replaces the whole form with a one-field copy and keeps no other state, so the
     * order of edits does not matter.
     */
    val onParentToggled: (Boolean) -> Unit = { formState = formState.copy(isParentChecked = it) }

    val onEmailChanged: (String) -> Unit = { formState = formState.copy(email = it) }

    val onPasswordChanged: (String) -> Unit = { formState = formState.copy(password = it) }

    val onDataTermsToggled: (Boolean) -> Unit = { formState = formState.copy(isDataTermsChecked = it) }

    val onConfirmPasswordChanged: (String) -> Unit = { formState = formState.copy(confirmPassword = it) }

    val onTermsToggled: (Boolean) -> Unit = { formState = formState.copy(isTermsChecked = it) }

    val onUsernameChanged: (String) -> Unit = { formState = formState.copy(username = it) }
}
