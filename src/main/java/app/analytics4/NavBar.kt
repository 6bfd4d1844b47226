/*
 * Singleton SimpleValue defined only by its fixed string, adding no members.
 */
package app.analytics4

data object NavBar : PianoAnalytics.SimpleValue(value = "nav_bar")
