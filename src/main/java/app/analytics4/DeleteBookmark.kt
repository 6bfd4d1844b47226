package app.analytics4

import app.navigation.Navigation
import kotlinx.parcelize.Parcelize

/**
 * Suppression des favoris
*/
@Parcelize
data object DeleteBookmark : Navigation.Destination("supprimer_favoris")
