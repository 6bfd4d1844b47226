package app.profile

/**
 * Which tutorial the profile tab shows next (ProfileViewModel.tutorialState): NONE, or one of the
 * four spotlights of the tab. HomeProfileConnectedFragment reads it as ProfileTutorialState.
 */
enum class BinderStubBase {
    NONE,
    THEME_CUSTOMIZATION,
    CHANGE_AVATAR,
    PARENT_SPACE,
    CHANGE_PROFILE,
}
