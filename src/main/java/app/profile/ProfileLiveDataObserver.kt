package app.profile

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.lanviren.LanviRenMediaController
import app.parental.ui.ProfileManagementViewModel
import app.password.ChangePasswordBottomSheet
import app.profile2.ChooseProfileViewModel
import app.ext2.isSafe
import app.home2.HomeViewModel
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.avatarOrPlaceholder
import com.ldf.gulli.view.presentation.ui.home.profile.connected.HomeProfileConnectedFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** LiveData observers of several screens and view models, selected by [kind]; [target] is the
 * object the observer acts on. */
class ProfileLiveDataObserver(
  val target: Any,
  val kind: Int
) : Observer<Any?> {
  /**
   * Each kind fixes the types of target and value, and a mismatched pair throws
   * ClassCastException.
   */
  override fun onChanged(value: Any?) {
    when (kind) {
      // A null profile is ignored.
      0 -> {
        (value as Profile?)?.let { profile ->
          (target as HomeProfileConnectedFragment).displayAvatar(profile.avatarOrPlaceholder)
        }
      }
      1 -> {
        (target as LanviRenMediaController).onProgress(value as Long)
      }
      2 -> {
        (target as ProfileManagementViewModel).run {
          // Profiles reload only for a logged-in session, whereas kind 5 reloads on every change.
          if (session.isLoggedIn) {
            viewModelScope.launch { loadProfiles() }
          }
        }
      }
      3 -> {
        val conditions = value as List<Boolean>
        (target as ChangePasswordBottomSheet).run {
          // The error is cleared only once every password condition is met
          if (conditions.all { it }) binding.inputNewPassword.removeError()
          // The list needs at least four entries, in the order conditions 1 to 4. An empty list
          // passes all() and clears the error, then throws here.
          binding.tvPasswordCondition1.setVisibility(conditions[0])
          binding.tvPasswordCondition2.setVisibility(conditions[1])
          binding.tvPasswordCondition3.setVisibility(conditions[2])
          binding.tvPasswordCondition4.setVisibility(conditions[3])
        }
      }
      5 -> {
        (target as ChooseProfileViewModel).run {
          viewModelScope.launch { loadProfiles() }
        }
      }
      6 -> {
        (target as EditProfileFragment).showAvatar(value as Avatar)
      }
      // Kind 4 (the audience SDK's environment provider) and kind 7 (another version of the GDPR
      // screen) stand in ProfileLiveDataObserverOtherKinds.
      else -> {
        (target as HomeViewModel).run {
          // Any non-null value means logged in; null means logged out.
          mutableMainState.update { it.copy(loggedIn = value != null) }
        }
      }
    }
  }
}
