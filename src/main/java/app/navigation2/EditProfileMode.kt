package app.navigation2

/**
 * Whether the profile screen creates a new profile or edits an existing one; it picks the tracked
 * page and what a successful save leads to.
 */
enum class EditProfileMode {
    CREATE_PROFILE,
    EDIT_PROFILE,
}
