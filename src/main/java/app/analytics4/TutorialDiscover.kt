package app.analytics4

import kotlinx.parcelize.Parcelize

/**
 * Affichage du tutoriel de la page "Decouvrir sans s’identifier"
*/
@Parcelize
data object TutorialDiscover : PianoAnalytics.OnboardingScreen("tutoriel_decouvrir_sans_s_identifier")
