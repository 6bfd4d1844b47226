/*
 * Validates a change-of-password form. The field callbacks keep passwordForm current, and
 * validatePassword reports the first problem it finds as FormErrors on errorFlow and returns
 * whether the form passed. A separate errors LiveData is exposed read-only over mutableErrors.
 */
package com.ldf.gulli.view.presentation.ui.parental.editaccount.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ce.FormField
import ce.PasswordForm
import com.ldf.gulli.view.domain.model.EmptyPasswordError
import com.ldf.solrevex.view.domain.model.InvalidPasswordError
import com.ldf.gulli.view.domain.model.PasswordNotMatching
import hc.ResourceProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import s9.PasswordValidator
import se.UiText
import vc.FormErrors
import xe.Session

class ChangePasswordViewModel(
  private val passwordValidator: PasswordValidator,
  private val resourceProvider: ResourceProvider,
  private val session: Session
) : ViewModel() {

  private var passwordForm = PasswordForm("", "", "")

  private val errorChannel = MutableSharedFlow<FormErrors>()
  val errorFlow = errorChannel.asSharedFlow()

  private val mutableErrors: MutableLiveData<Any> = MutableLiveData()
  val errors: LiveData<Any> = mutableErrors

  val oldPasswordInput = FormField(this) {
    passwordForm = passwordForm.copy(oldPassword = it)
  }

  val newPasswordInput = FormField(this) {
    passwordForm = passwordForm.copy(newPassword = it)
  }

  val confirmPasswordInput = FormField(this) {
    passwordForm = passwordForm.copy(confirmPassword = it)
  }

  // Emits the collected form errors; returns true when the form is valid.
  private suspend fun validatePassword(): Boolean {
    // The new password is validated first, even when the old one is blank and the result goes
    // unused.
    val passwordValidationResult = passwordValidator.validate(passwordForm.newPassword)
    val errors = mutableListOf<Any>()
    // Only the first true branch runs, so at most one error is emitted. For example, a blank old
    // password together with mismatched new values yields only EmptyPasswordError.
    when {
      passwordForm.oldPassword.isBlank() -> errors.add(EmptyPasswordError)
      !passwordValidationResult.isValid -> errors.add(InvalidPasswordError(UiText(passwordValidationResult.message.orEmpty())))
      // Reached only when the old password is filled in and the new one is valid.
      passwordForm.newPassword != passwordForm.confirmPassword -> errors.add(PasswordNotMatching)
    }
    return if (errors.isNotEmpty()) {
      errorChannel.emit(FormErrors(errors))
      false
    } else {
      true
    }
  }


}
