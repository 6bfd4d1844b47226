/*
 * The returned lambda reads the index only when it runs, not when it is built. Some actions build
 * further actions, so one index can lead to others.
 */
package app.navigation2

import app.ext2.navigate
import app.theme.WarningAgreedEvent
import app.theme.WarningCancelledEvent
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment

// Click and dismiss actions of the edit profile screen, selected by index.
internal fun EditProfileFragment.EditProfileAction(it: Int): () -> Unit = {
    when (it) {
        0 -> {
            // The delete sheet is wired to action 2 on agree and action 3 on dismiss.
            val createProfileWarningBottomSheet = DeleteProfileBottomSheet()

            createProfileWarningBottomSheet.apply {
                onClickAgree(EditProfileAction(2))
                onDismiss(EditProfileAction(3))
            }

            createProfileWarningBottomSheet.show(parentFragmentManager, CreateProfileWarningBottomSheet.TAG)
        }
        // Opens the DrabeRa screen in edit-profile context with the profile as it is now.
        1 -> {
            navigate(EditProfileCompanionHolder.Companion.goToDrabeRa(contextType = DrabeRaContext.EDIT_PROFILE, profile = profile))
        }
        2 -> viewModel.dispatchEvent(WarningAgreedEvent)
        3 -> setPropertiesAndTrackScreen()
        // Actions 3 and 5 both track the screen again.
        4 -> viewModel.dispatchEvent(WarningCancelledEvent)
        5 -> setPropertiesAndTrackScreen()
        else -> navigate(EditProfileCompanionHolder.Companion.goToAvatars(selectedAvatarId = viewModel.selectedAvatarLiveData.value?.id.toString()))
    }
}
