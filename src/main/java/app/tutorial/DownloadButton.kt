/*
 * Singleton tutorial target supplying the download spotlight title and description string
 * resources.
 */
package app.tutorial

import kotlinx.parcelize.Parcelize

@Parcelize
data object DownloadButton : NavigationButton(
    tutorialTitle = R.string.download_spotlight_tutorial_title,
    tutorialDescription = R.string.download_spotlight_tutorial_description
)
