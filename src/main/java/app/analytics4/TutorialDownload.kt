package app.analytics4

import kotlinx.parcelize.Parcelize

/**
 * Affichage du tutoriel téléchargement
 */
@Parcelize
data object TutorialDownload : PianoAnalytics.OnboardingScreen("tutoriel_download")
