package app.theme

import app.profile3.ProfileEvent

/**
 * The events of the program details screen (Init, InitById, SwitchSeason). A ProfileEvent, so ViewStateViewModel.dispatchEvent takes it.
 */
interface ProgramViewEvent : ProfileEvent
