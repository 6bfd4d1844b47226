package app.theme

import app.profile3.ProfileEvent

/**
 * The events of the avatar choice (SelectAvatar). A ProfileEvent, so ViewStateViewModel.dispatchEvent takes it.
 */
interface AvatarEvent : ProfileEvent
