/*
 * Parcelable singleton tutorial target whose title and description are the avatar customization
 * spotlight strings.
 */
package app.tutorial

import kotlinx.parcelize.Parcelize

@Parcelize
data object AvatarCustomizationButton : NavigationButton(
    tutorialTitle = R.string.customize_avatar_tutorial_spotlight_title,
    tutorialDescription = R.string.customize_avatar_tutorial_spotlight_description
)
