package app.analytics4

import kotlinx.parcelize.Parcelize

/**
 * Affichage de la pop-up de suppression du profil
*/
@Parcelize
data object DeleteProfilePopUp : PianoAnalytics.OnboardingScreen("pop_up_supprimer_profil")
