package app.theme

import app.profile3.ProfileEvent

/**
 * The actions of the theme screens (SelectTheme). A ProfileEvent, so ViewStateViewModel.dispatchEvent takes it.
 */
interface ThemeAction : ProfileEvent
