package app.profile3

/**
 * Has no members; each subclass carries its own event data. An interface, so the screen events of
 * app.theme (data classes and objects) are ProfileEvents too.
 */
interface ProfileEvent
