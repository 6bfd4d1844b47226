package app.login

/**
 * The login screen's directions: the one shared AppNavigator, as MainDirections.Companion is for
 * the main graph.
 */
val AuthDirections = AppNavigator()
