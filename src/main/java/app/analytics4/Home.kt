/*
 * Singleton SimpleValue carrying one fixed string; it adds no members.
 */
package app.analytics4

data object Home : PianoAnalytics.SimpleValue(value = "accueil")
