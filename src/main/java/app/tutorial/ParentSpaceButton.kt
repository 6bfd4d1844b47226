/*
 * Parcelable singleton tutorial target with the parent space spotlight title and description
 * strings.
 */
package app.tutorial

import kotlinx.parcelize.Parcelize

@Parcelize
data object ParentSpaceButton : NavigationButton(
    tutorialTitle = R.string.parent_space_spotlight_tutorial_title,
    tutorialDescription = R.string.parent_space_spotlight_tutorial_description
)
