package app.analytics4

import app.navigation.Navigation
import kotlinx.parcelize.Parcelize

/*
Affichage de la page suppression compte
*/
@Parcelize
data object DeleteAccount : Navigation.Destination("supprimer_mon_compte_et_mes_donnees")
