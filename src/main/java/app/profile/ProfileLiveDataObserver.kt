package app.profile

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.lanviren.LanviRenMediaController
import app.parental.ui.ProfileManagementViewModel
import app.player.NetworkType
import app.environment.EnvironmentProviderImpl
import app.password.ChangePasswordBottomSheet
import app.profile2.ChooseProfileViewModel
import app.ext2.isSafe
import app.home2.HomeViewModel
import app.ui.setClickableHtml
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.avatarOrPlaceholder
import com.ldf.gulli.view.presentation.ui.home.profile.connected.HomeProfileConnectedFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment
import gdpr.ui.GdprFragment
import gdpr.ui.GdprNoticeState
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
          if (session.isLoggedIn()) {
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
          applyPasswordIconState(binding.tvPasswordCondition1, conditions[0])
          applyPasswordIconState(binding.tvPasswordCondition2, conditions[1])
          applyPasswordIconState(binding.tvPasswordCondition3, conditions[2])
          applyPasswordIconState(binding.tvPasswordCondition4, conditions[3])
        }
      }
      4 -> {
        (target as EnvironmentProviderImpl).onReachabilityChanged(value as NetworkType)
      }
      5 -> {
        (target as ChooseProfileViewModel).run {
          viewModelScope.launch { loadProfiles() }
        }
      }
      6 -> {
        (target as EditProfileFragment).showAvatar(value as Avatar)
      }
      7 -> {
        val notice = value as GdprNoticeState.Notice
        (target as GdprFragment).run {
          // When isSafe fails, this notice is dropped and the texts stay as they were.
          if (isSafe(this)) {
            binding.run {
              btnAgree.setText(getString(2132017693))
              btnSettings.setText(getString(2132017698))
              tvTitle.setText(getString(2132017699))
              // Without notice text, a fixed string is shown; opened links are reported to
              // viewModel.
              tvContent.setClickableHtml(
                notice.text ?: getString(2132017694),
                onLinkClick = { viewModel.onLinkOpened(it) }
              )
              btnDisagree.setText(getString(2132017695))
            }
          }
        }
      }
      else -> {
        (target as HomeViewModel).run {
          // Any non-null value means logged in; null means logged out.
          mutableMainState.update { it.copy(loggedIn = value != null) }
        }
      }
    }
  }
}
