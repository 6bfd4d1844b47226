/*
 * Singleton SimpleValue carrying one fixed string; it adds no members.
 */
package app.analytics4

data object ExitRegistration : PianoAnalytics.SimpleValue(value = "quitter_inscription")
