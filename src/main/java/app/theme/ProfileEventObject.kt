package app.theme

import app.profile3.ProfileEvent

/**
 * The event with no data that the session screens send to log out (ParentalRootFragment,
 * NewExperienceClickListener); SessionViewModel and ProfileManagementViewModel answer it.
 */
object ProfileEventObject : ProfileEvent
