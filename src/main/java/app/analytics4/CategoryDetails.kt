package app.analytics4

import app.navigation.Navigation

/**
 * Ouveture de la page catégorie en totalité
*/
data object CategoryDetails : Navigation.ContentDestination("detail_categorie")
