/*
 * Checks an email address and returns a ValidationResult, carrying a French error message on
 * failure.
 */
package app.usecase

import app.ext2.isValidEmail
import app.validation.ValidationResult

class ValidateEmailUseCase {

    fun execute(email: String): ValidationResult {
        // Blank is tested first, so "   " reports the email as missing rather than invalid; only a
        // non-blank string reaches isValidEmail.
        return when {
            email.isBlank() -> ValidationResult(
                successful = false,
                errorMessage = "Email obligatoire"
            )

            !email.isValidEmail() -> ValidationResult(
                successful = false,
                errorMessage = "Email invalide"
            )

            else -> ValidationResult(successful = true)
        }
    }
}
