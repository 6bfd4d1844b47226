package app.analytics4

/**
 * The detailed placement of a click on a toggle button; no parcel support.
 */
data object ToggleButton : PianoAnalytics.ContentDestination(value = "bouton_poussoir")
