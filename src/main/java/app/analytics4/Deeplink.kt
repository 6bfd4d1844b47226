package app.analytics4

import app.navigation.Navigation

/** Ouveture de la page deeplink */
data object Deeplink : Navigation.ContentDestination("deeplink")
