/*
 * Singleton SimpleValue with one fixed string and no added members.
 */
package app.analytics4

data object ToggleButton : PianoAnalytics.SimpleValue(value = "bouton_poussoir")
