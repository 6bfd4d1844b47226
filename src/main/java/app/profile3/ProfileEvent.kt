package app.profile3

/**
 * Has no members; each subclass carries its own event data.
 */
abstract class ProfileEvent
