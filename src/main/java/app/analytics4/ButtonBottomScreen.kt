package app.analytics4


/**
 * Clic sur un bouton de l'écran du bas
*/
data object ButtonBottomScreen : PianoAnalytics.ContentDestination("bouton_bottom_screen")
