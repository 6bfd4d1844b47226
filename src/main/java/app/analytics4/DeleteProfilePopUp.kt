package app.analytics4

import app.navigation.Navigation
import kotlinx.parcelize.Parcelize

/**
 * Affichage de la pop-up de suppression du profil
*/
@Parcelize
data object DeleteProfilePopUp : Navigation.OnboardingScreen("pop_up_supprimer_profil")
