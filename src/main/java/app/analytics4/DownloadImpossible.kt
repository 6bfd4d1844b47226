package app.analytics4

import kotlinx.parcelize.Parcelize

/** Affichage de la pop-up de téléchargement impossible */
@Parcelize
data object DownloadImpossible : PianoAnalytics.OnboardingScreen("pop_up_telechargement_impossible")
