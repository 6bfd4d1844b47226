package app.analytics4

import app.navigation.Navigation
import kotlinx.parcelize.Parcelize

/**
 * Affichage du tutoriel de la page "Decouvrir sans s’identifier"
*/
@Parcelize
data object TutorialDiscover : Navigation.OnboardingScreen("tutoriel_decouvrir_sans_s_identifier")
