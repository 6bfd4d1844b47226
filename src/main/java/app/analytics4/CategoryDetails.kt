package app.analytics4


/**
 * Ouveture de la page catégorie en totalité
*/
data object CategoryDetails : PianoAnalytics.ContentDestination("detail_categorie")
