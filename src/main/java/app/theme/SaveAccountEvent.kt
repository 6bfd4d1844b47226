package app.theme

import app.profile3.ProfileEvent

/**
 * Sent by the account screen's validate button; AccountViewModel checks the form and saves the
 * account and its newsletters.
 */
object SaveAccountEvent : ProfileEvent
