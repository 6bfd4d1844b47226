/*
 * Holds the password change form's three fields, all starting empty.
 */
package app.password

data class ChangePasswordFormState(
    val oldPassword: String = "",
    val newPassword: String = "",
    val newPasswordValidation: String = ""
)
