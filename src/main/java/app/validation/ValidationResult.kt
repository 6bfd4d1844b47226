/*
 * Outcome of a validation: a success flag plus an optional error message, null by default.
 */
package app.validation

data class ValidationResult(
    val successful: Boolean,
    val errorMessage: String? = null
)
