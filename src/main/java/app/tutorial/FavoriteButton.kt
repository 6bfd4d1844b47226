/*
 * Parcelable singleton tutorial target holding the favorite spotlight title and description
 * strings.
 */
package app.tutorial

import kotlinx.parcelize.Parcelize

@Parcelize
data object FavoriteButton : NavigationButton(
    tutorialTitle = R.string.favorite_spotlight_tutorial_title,
    tutorialDescription = R.string.favorite_spotlight_tutorial_description
)
