package app.analytics4

import app.navigation.Navigation

/**
* Ouveture de la page connexion (ecran de login)
*/
data object Connection : Navigation.ContentDestination("zone_connection")
