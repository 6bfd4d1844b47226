/*
 * Parcelable singleton tutorial target carrying the discover spotlight title and description
 * strings.
 */
package app.tutorial

import kotlinx.parcelize.Parcelize

@Parcelize
data object DiscoverButton : NavigationButton(
    tutorialTitle = R.string.discover_spotlight_tutorial_title,
    tutorialDescription = R.string.discover_spotlight_tutorial_description
)
