/*
 * Holds an immutable snapshot of the registration form; every default is empty or false, so a
 * fresh instance is a blank form.
 */
package app.navigation3

data class RegisterFormState(
    val email: String = "",
    val username: String = "",
    val password: String = "",
    val confirmedPassword: String = "",
    val isParent: Boolean = false,
    val acceptedTerms: Boolean = false,
    val acceptedDataTerms: Boolean = false
)
