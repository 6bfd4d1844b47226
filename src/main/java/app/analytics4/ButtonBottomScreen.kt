package app.analytics4

import app.navigation.Navigation

/**
 * Clic sur un bouton de l'écran du bas
*/
data object ButtonBottomScreen : Navigation.ContentDestination("bouton_bottom_screen")
