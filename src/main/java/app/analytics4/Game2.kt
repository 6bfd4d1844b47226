/*
 * Singleton SimpleValue whose toString gives a fixed label, not its value.
 */
package app.analytics4

data object Game2 : PianoAnalytics.SimpleValue(value = "jeux") {
    override fun toString(): String = "Game"
}
