/*
 * Validates a change-of-email form made of three text fields and reports problems as one
 * FormErrors value on errorFlow. Each FormField callback replaces emailForm with a copy that holds
 * the edited value, so validateEmail reads the latest input. The old email is checked for format
 * and then against the session's current user. The confirmation is compared only when the new
 * email passes the validator.
 */
package com.ldf.gulli.view.presentation.ui.parental.editaccount.changeemail

import androidx.lifecycle.ViewModel
import be.EmailForm
import be.FormField
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.model.EmailNotMatching
import com.ldf.solrevex.view.domain.model.InvalidEmailError
import com.ldf.solrevex.view.domain.model.InvalidOldEmail
import com.ldf.solrevex.view.domain.model.User
import hc.ResourceProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import r9.EmailValidator
import se.UiText
import vc.FormErrors
import xe.Session

class ChangeEmailViewModel(
  private val emailValidator: EmailValidator,
  private val resourceProvider: ResourceProvider,
  private val session: Session
) : ViewModel() {

  /**
   * Starts with all three values empty; the field callbacks replace it rather than change it in
   * place.
   */
  private var emailForm = EmailForm("", "", "")

  /**
   * No replay is configured, so errors emitted while nothing collects errorFlow are lost.
   */
  private val errorChannel = MutableSharedFlow<FormErrors>()
  val errorFlow = errorChannel.asSharedFlow()

  val oldEmailInput = FormField(this) {
    emailForm = emailForm.copy(oldEmail = it)
  }

  val newEmailInput = FormField(this) {
    emailForm = emailForm.copy(newEmail = it)
  }

  val confirmEmailInput = FormField(this) {
    emailForm = emailForm.copy(confirmEmail = it)
  }

  // Emits the collected form errors; returns true when the form is valid.
  private suspend fun validateEmail(): Boolean {
    val oldEmailValidationResult = emailValidator.validate(emailForm.oldEmail)
    val newEmailValidationResult = emailValidator.validate(emailForm.newEmail)
    val errors = mutableListOf<Any>()
    if (!oldEmailValidationResult.isValid) {
      val error = InvalidEmailError(UiText(oldEmailValidationResult.message.orEmpty()), R.id.input_old_email)
      errors.add(error)
    } else {
      val currentUser: User? = session.currentUser.value
      // A null session user also fails this check, since a null email never equals the typed
      // value.
      if (currentUser?.email != emailForm.oldEmail) {
        errors.add(InvalidOldEmail)
      }
    }
    if (!newEmailValidationResult.isValid) {
      val error = InvalidEmailError(UiText(newEmailValidationResult.message.orEmpty()), R.id.input_new_email)
      errors.add(error)
    } else {
      // Reached only for a valid new email, so a malformed new email reports its format error but
      // never a mismatch. Together with the old-email branch, at most two errors go out in one
      // FormErrors.
      if (emailForm.newEmail != emailForm.confirmEmail) {
        errors.add(EmailNotMatching)
      }
    }
    return if (errors.isNotEmpty()) {
      errorChannel.emit(FormErrors(errors))
      false
    } else {
      true
    }
  }

}
