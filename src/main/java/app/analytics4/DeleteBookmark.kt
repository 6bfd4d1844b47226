package app.analytics4

import kotlinx.parcelize.Parcelize

/**
 * Suppression des favoris
*/
@Parcelize
data object DeleteBookmark : PianoAnalytics.Destination("supprimer_favoris")
