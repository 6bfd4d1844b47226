/*
 * Parcelable singleton tutorial target pointing at the profile management tab spotlight title and
 * description.
 */
package app.tutorial

import kotlinx.parcelize.Parcelize

@Parcelize
data object ProfileManagementBlock : NavigationButton(
    tutorialTitle = R.string.profile_management_tab_spotlight_tutorial_title,
    tutorialDescription = R.string.profile_management_tab_spotlight_tutorial_description
)
