package app.theme

import app.profile3.ProfileEvent

/**
 * The events of the search screen (OnAlphabetClicked, OnTextualSearch). A ProfileEvent, so ViewStateViewModel.dispatchEvent takes it.
 */
interface SearchEvent : ProfileEvent
