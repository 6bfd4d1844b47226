package app.theme

import app.profile3.ProfileEvent

/**
 * Sent by HomeGameFragment when the user retries after an error; HomeGameViewModel reloads.
 */
object ErrorRetryEvent : ProfileEvent
