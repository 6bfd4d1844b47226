package app.analytics4

import app.navigation.Navigation
import kotlinx.parcelize.Parcelize

/** Affichage de la pop-up de téléchargement impossible */
@Parcelize
data object DownloadImpossible : Navigation.OnboardingScreen("pop_up_telechargement_impossible")
