package app.analytics4


/** Ouveture de la page deeplink */
data object Deeplink : PianoAnalytics.ContentDestination("deeplink")
