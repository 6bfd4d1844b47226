package app.theme

import app.profile3.ProfileEvent

/**
 * Sent when the user cancels the edit-profile warning sheet; nothing is changed.
 */
object WarningCancelledEvent : ProfileEvent
