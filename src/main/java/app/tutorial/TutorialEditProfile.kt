/*
 * Declares the edit-profile tutorial step as a parcelable singleton with its analytics id, parent
 * area and target block.
 */
package app.tutorial

import app.analytics4.ParentArea
import app.analytics4.TutorialEditProfile as TutorialEditProfileId
import kotlinx.parcelize.Parcelize

@Parcelize
data object TutorialEditProfile : TutorialStep(
    TutorialEditProfileId, ParentArea, ProfileManagementBlock
)
