package app.theme

import app.profile3.ProfileEvent

/**
 * Sent by the profile form's submit (SubmitAction); the edit-profile ProfileViewModel validates the form and creates or updates the profile.
 */
object SaveProfileAction : ProfileEvent
