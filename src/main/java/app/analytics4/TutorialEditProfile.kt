package app.analytics4

import app.navigation.Navigation
import kotlinx.parcelize.Parcelize

/**
* Affichage du tutoriel d’édition d’un profil
*/
@Parcelize
data object TutorialEditProfile : Navigation.OnboardingScreen("tutoriel_modification_de_profil")
