package app.analytics4

import kotlinx.parcelize.Parcelize

/*
Affichage de la page suppression compte
*/
@Parcelize
data object DeleteAccount : PianoAnalytics.Destination("supprimer_mon_compte_et_mes_donnees")
