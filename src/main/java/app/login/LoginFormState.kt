/*
 * Immutable login form contents. Both fields start empty and change only through copy.
 */
package app.login

data class LoginFormState(
        val login: String = "",
        val password: String = ""
)
