package app.analytics4

import kotlinx.parcelize.Parcelize

/**
* Affichage du tutoriel d’édition d’un profil
*/
@Parcelize
data object TutorialEditProfile : PianoAnalytics.OnboardingScreen("tutoriel_modification_de_profil")
