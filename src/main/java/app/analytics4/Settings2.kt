/*
 * Singleton SimpleValue whose toString returns a fixed label instead of its value.
 */
package app.analytics4

data object Settings2 : PianoAnalytics.SimpleValue(value = "parametrage") {
    override fun toString(): String = "Settings"
}
