package app.analytics4

import app.navigation.Navigation

/** Ouveture de la page téléchargement */
data object Download : Navigation.ContentDestination("telechargements")
