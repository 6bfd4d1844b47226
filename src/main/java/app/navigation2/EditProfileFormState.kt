/*
 * Holds the edit profile form values; both watch limits default to 21600, and god mode starts
 * enabled.
 */
package app.navigation2

internal data class EditProfileFormState(
    val firstname: String = "",
    val birthdate: String = "",
    val avatar: String = "",
    val watchTime: Int = 21600,
    val watchTimeWeekend: Int = 21600,
    val godModeEnabled: Boolean = true
)
