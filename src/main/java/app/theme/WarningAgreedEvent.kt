package app.theme

import app.profile3.ProfileEvent

/**
 * Sent when the user agrees in the edit-profile warning sheet (deleting the profile); the edit-profile ProfileViewModel deletes it.
 */
object WarningAgreedEvent : ProfileEvent
