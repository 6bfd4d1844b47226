/*
 * Singleton tutorial target using the play game spotlight title and description strings.
 */
package app.tutorial

import kotlinx.parcelize.Parcelize

@Parcelize
data object GameNavigationButton : NavigationButton(
    tutorialTitle = R.string.play_game_tutorial_spotlight_title,
    tutorialDescription = R.string.play_game_tutorial_spotlight_description
)
