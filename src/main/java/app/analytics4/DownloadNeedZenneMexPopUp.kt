package app.analytics4

import kotlinx.parcelize.Parcelize

/**
* Affichage de la pop-up de téléchargement si l'utilisateur n'a pas l'abonnement requis
*/
@Parcelize
data object DownloadNeedZenneMexPopUp : PianoAnalytics.OnboardingScreen("pop_up_telechargement_necessite_solrevex_max")
