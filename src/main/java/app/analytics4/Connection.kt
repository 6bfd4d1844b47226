package app.analytics4


/**
* Ouveture de la page connexion (ecran de login)
*/
data object Connection : PianoAnalytics.ContentDestination("zone_connection")
