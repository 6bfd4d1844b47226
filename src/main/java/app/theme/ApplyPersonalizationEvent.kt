package app.theme

import app.profile3.ProfileEvent

/**
 * Sent by PersonalizationFragment; ThemeViewModel answers it by applying the default profile theme.
 */
object ApplyPersonalizationEvent : ProfileEvent
