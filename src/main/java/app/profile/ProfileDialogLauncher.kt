/*
 * Shows one of three profile tutorial dialogs, picked by kind. It first stores the view being
 * explained in TutorialCache, then shows a dialog whose click and dismiss handlers are a
 * ProfileAction and a ProfileDismissCallback built with matching kinds. Kind 0 explains changing
 * profile, kind 1 the avatar, and any other kind the parent space.
 */
package app.profile

import app.tutorial.ParentalTutorialType
import app.tutorial.TopLeftTutorialFragment
import app.tutorial.TopRightTutorialFragment
import app.tutorial.TutorialAvatarFragment
import app.tutorial.TutorialCache
import app.tutorial.TutorialChooseAvatar
import app.tutorial.TutorialChooseProfile
import com.ldf.gulli.view.databinding.FragmentHomeProfileConnectedBinding
import com.ldf.gulli.view.presentation.ui.home.profile.connected.HomeProfileConnectedFragment

/** Captures the view a tutorial explains and shows the matching tutorial dialog, selected by [kind]. */
class ProfileDialogLauncher(
  val binding: FragmentHomeProfileConnectedBinding,
  val fragment: HomeProfileConnectedFragment,
  val kind: Int
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        // The capture runs even when the fragment has no activity; in that case no dialog is
        // shown.
        TutorialCache.captureView(binding.btnChangeProfile)
        fragment.activity?.supportFragmentManager?.let { fragmentManager ->
          TopLeftTutorialFragment.newInstance(TutorialChooseProfile).apply {
            clickAction = ProfileAction(fragment, 1)
            dismissListener = ProfileDismissCallback(fragment, 1)
          }.show(fragmentManager, null)
        }
      }
      1 -> {
        TutorialCache.captureView(binding.avatarImage)
        // The avatar tutorial captures two views; the edit button is kept as its background drawable.
        TutorialCache.captureView(binding.btnEdit, isTransparentDrawable = true)
        fragment.activity?.supportFragmentManager?.let { fragmentManager ->
          TutorialAvatarFragment.newInstance(TutorialChooseAvatar).apply {
            // Click kind 3 routes through clickThrottle to the avatars screen, and dismiss kind 3
            // can go on to the theme customization tutorial.
            clickAction = ProfileAction(fragment, 3)
            dismissListener = ProfileDismissCallback(fragment, 3)
          }.show(fragmentManager, null)
        }
      }
      else -> {
        TutorialCache.captureView(binding.btnParent)
        fragment.activity?.supportFragmentManager?.let { fragmentManager ->
          TopRightTutorialFragment.newInstance(ParentalTutorialType).apply {
            // Kind 2 pairs the parental navigation with recording the parent-space tutorial as
            // dismissed.
            clickAction = ProfileAction(fragment, 2)
            dismissListener = ProfileDismissCallback(fragment, 2)
          }.show(fragmentManager, null)
        }
      }
    }
  }
}
