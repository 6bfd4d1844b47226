/*
 * Handles a dismissed dialog, picked by kind: each tutorial kind records its TutorialScreen
 * through the fragment's view model, and any other kind submits the received value as the
 * adapter's list.
 */
package app.profile

import app.blocks.TypedItem
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen
import com.ldf.gulli.view.presentation.ui.home.profile.connected.HomeProfileConnectedFragment

/** Dismiss callbacks of the profile screen's tutorial dialogs, selected by [kind]; the last kind
 * submits a list to the profile adapter. */
class ProfileDismissCallback(
  val fragment: HomeProfileConnectedFragment,
  val kind: Int
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      // Kind 0 requires the view model to be a ProfileViewModel and also calls its theme
      // customization handler.
      0 -> {
        (fragment.viewModel as ProfileViewModel).onDialogDismissed(TutorialScreen.PROFILE_THEME_CUSTOMIZATION)
        (fragment.viewModel as ProfileViewModel).onThemeCustomizationTutorialDismissed()
      }
      1 -> fragment.viewModel.onDialogDismissed(TutorialScreen.PROFILE_CHANGE_PROFILE)
      2 -> fragment.viewModel.onDialogDismissed(TutorialScreen.PROFILE_PARENT_SPACE)
      3 -> {
        // Kind 3 expects the dialog to pass a Boolean. After the avatar tutorial is recorded, a
        // false value leads on to the theme customization tutorial.
        val dontShowTutorialAgain = value as Boolean
        fragment.viewModel.onDialogDismissed(TutorialScreen.PROFILE_CHANGE_AVATAR)
        if (!dontShowTutorialAgain) {
          fragment.handleTutorialScreen(BinderStubBase.THEME_CUSTOMIZATION)
        }
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        fragment.adapter.submitList(value as List<TypedItem>)
      }
    }
  }
}
