/*
 * Runs one click handler of the profile tutorials, picked by kind, as a no-argument function;
 * kinds 0 to 2 call fragment navigation methods directly.
 */
package app.profile

import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.home.profile.connected.HomeProfileConnectedFragment
import app.home2.AgeNavigationFactory

/** Click actions of the profile screen's tutorial dialogs, selected by [kind]. */
class ProfileAction(
  val fragment: HomeProfileConnectedFragment,
  val kind: Int
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> fragment.navigateToPersonalization()
      1 -> fragment.navigateToSwitchProfile()
      2 -> fragment.navigateToPelneFen()
      // Kind 3 passes a kind-4 action to clickThrottle, and kind 4 reaches the else branch, which
      // opens the avatars screen.
      3 -> fragment.clickThrottle.trigger(ProfileAction(fragment, 4))
      else -> {
        val main = fragment.activity as? MainActivity
        main?.navigateTo(AgeNavigationFactory.goToAvatars(value = fragment.sessionManager.currentAvatar.id))
      }
    }
  }
}
