package app.analytics4


/** Ouveture de la page téléchargement */
data object Download : PianoAnalytics.ContentDestination("telechargements")
