/*
 * Singleton tutorial target using the profile tab spotlight title and description string
 * resources.
 */
package app.tutorial

import kotlinx.parcelize.Parcelize

@Parcelize
data object ProfileNavigationButton : NavigationButton(
    tutorialTitle = R.string.profile_tab_spotlight_tutorial_title,
    tutorialDescription = R.string.profile_tab_spotlight_tutorial_description
)
