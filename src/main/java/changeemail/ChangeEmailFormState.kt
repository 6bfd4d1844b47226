/*
 * Holds the three raw inputs of the change-email form, each empty by default.
 */
package changeemail

internal data class ChangeEmailFormState(
    val oldEmail: String = "",
    val newEmail: String = "",
    val newEmailValidation :String = ""
)
