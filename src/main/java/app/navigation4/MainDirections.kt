package app.navigation4

/**
 * The main graph's global actions. Its companion is the one shared AppNavigator (the form that
 * MainDirections.java gives in Java), so callers write MainDirections.goToX(...) as well as
 * MainDirections.Companion.goToX(...).
 */
abstract class MainDirections {

    companion object : AppNavigator()
}
