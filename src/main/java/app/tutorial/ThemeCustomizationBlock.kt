/*
 * Parcelable singleton tutorial target pointing at the theme customization tab spotlight title and
 * description.
 */
package app.tutorial

import kotlinx.parcelize.Parcelize

@Parcelize
data object ThemeCustomizationBlock : NavigationButton(
    tutorialTitle = R.string.theme_customization_tab_spotlight_tutorial_title,
    tutorialDescription = R.string.theme_customization_tab_spotlight_tutorial_description
)
