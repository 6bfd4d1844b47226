/*
 * Singleton tutorial target bound to the change profile spotlight title and description.
 */
package app.tutorial

import kotlinx.parcelize.Parcelize

@Parcelize
data object ChangeProfileButton : NavigationButton(
    tutorialTitle = R.string.change_profile_tutorial_spotlight_title,
    tutorialDescription = R.string.change_profile_tutorial_spotlight_description
)
