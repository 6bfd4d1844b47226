/*
 * Validates a password against four rules and returns the first failure as a ValidationResult with
 * a French message.
 */
package app.usecase

import app.ext2.containsDigit
import app.ext2.containsSpecialChar
import app.ext2.containsUppercase
import app.validation.ValidationResult

class ValidatePasswordUseCase {

    fun execute(password: String): ValidationResult {
        // The rules are checked in the order length, uppercase, special character, digit, and only
        // the first failing one is reported. For "abc" the result is the length message even
        // though the uppercase, special-character and digit rules also fail.
        return when {
            // Length 8 or more passes this rule: 7 characters fails and 8 passes.
            password.length < 8 -> ValidationResult(
                successful = false,
                errorMessage = "Le mot de passe doit contenir 8 caractères"
            )

            !password.containsUppercase() -> ValidationResult(
                successful = false,
                errorMessage = "Le mot de passe doit contenir une majuscule"
            )

            !password.containsSpecialChar() -> ValidationResult(
                successful = false,
                errorMessage = "Le mot de passe doit contenir un caractère special"
            )

            !password.containsDigit() -> ValidationResult(
                successful = false,
                errorMessage = "Le mot de passe doit contenir un chiffre"
            )

            else -> ValidationResult(successful = true)
        }
    }
}
