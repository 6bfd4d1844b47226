/*
 * Avatar event that names the chosen avatar only by its string id.
 */
package app.theme

data class SelectAvatar(
    val selectedAvatarId: String,
) : AvatarEvent
