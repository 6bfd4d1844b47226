package app.analytics4

import app.navigation.Navigation
import kotlinx.parcelize.Parcelize

/**
 * Affichage du tutoriel téléchargement
 */
@Parcelize
data object TutorialDownload : Navigation.OnboardingScreen("tutoriel_download")
