package app.theme

import app.profile3.ProfileEvent

/**
 * Sent when the parent agrees in the delete-account sheet (EditAccountAction 0); AccountViewModel
 * deletes the account and clears the local session.
 */
object DeleteAccountEvent : ProfileEvent
