/*
 * Handles edit-account fragment events chosen by arityBucket. Bucket 0 writes a new email into its
 * input. Bucket 1 reflects an update result on the validate button, then shows a toast or errors.
 * Bucket 2 does the same for account deletion on the delete button. Buckets 3 to 5 set the status
 * bar, open the confidentiality web view or collapse the form. The fragment's binding is cast to
 * FragmentEditAccountBinding at each use.
 */
package account

import app.analytics4.EventClick as GoalName
import app.analytics4.EventName as GoalType
import android.net.Uri
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentEditAccountBinding
import com.ldf.solrevex.view.domain.model.WebViewParams
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.parental.editaccount.EditAccountFragment
import navigation.AppDestination
import app.ext2.navigate
import app.navigation4.MainDirections
import app.result.ListResult2
import app.result.ListResult2.Loading as LoadingState2
import app.theme.StatusBarTheme

// arityBucket selects which of the merged callbacks runs.
class EditAccountFragmentCallback(
  val fragment: EditAccountFragment,
  val arityBucket: Int
) : (Any?) -> Any? {

  override fun invoke(value: Any?): Any? = when (arityBucket) {
    0 -> {
      val newEmail = value as String
      (fragment.binding as FragmentEditAccountBinding).inputEmail.setText(newEmail)
      Unit
    }

    1 -> {
      val state = value as ListResult2<*>
      // Loading sets isLoading and Success or Failure clears it, so Loading followed by Failure
      // leaves the button idle with errors shown; any other subtype throws
      // NoWhenBranchMatchedException.
      when (state) {
        is ListResult2.Success -> {
          (fragment.binding as FragmentEditAccountBinding).btnValidate.isLoading = false
          fragment.toaster.show(R.string.uflow_account_update_success, 0)
        }
        is ListResult2.Failure -> {
          (fragment.binding as FragmentEditAccountBinding).btnValidate.isLoading = false
          fragment.showErrors(state.errors)
        }
        is LoadingState2 -> {
          (fragment.binding as FragmentEditAccountBinding).btnValidate.isLoading = true
        }

        else -> throw NoWhenBranchMatchedException()
      }
      Unit
    }

    2 -> {
      val state = value as ListResult2<*>
      // The validate button is disabled on Loading and re-enabled only on Failure, so after
      // Success it stays disabled.
      when (state) {
        is ListResult2.Success -> {
          fragment.pianoAnalytics.trackGoalType(GoalType.USER_DELETED, GoalName.DELETE_ACCOUNT)
          (fragment.binding as FragmentEditAccountBinding).btnDelete.isLoading = false
          fragment.toaster.show(R.string.delete_account_success, 0)
          // Yields null when the fragment is not hosted by MainActivity.
          (fragment.activity as? MainActivity)?.navigateTo(AppDestination.GO_TO_LOGIN_FROM_APP)
        }
        is ListResult2.Failure -> {
          (fragment.binding as FragmentEditAccountBinding).btnDelete.isLoading = false
          (fragment.binding as FragmentEditAccountBinding).btnValidate.setEnabled(true)
          fragment.showErrors(state.errors)
          Unit
        }
        is LoadingState2 -> {
          (fragment.binding as FragmentEditAccountBinding).btnValidate.setEnabled(false)
          (fragment.binding as FragmentEditAccountBinding).btnDelete.isLoading = true
          Unit
        }

        else -> throw NoWhenBranchMatchedException()
      }
    }

    3 -> {
      val viewId = value as Int
      // Only the parent password field switches the status bar to LIGHT; other view ids change
      // nothing.
      if (viewId == R.id.etParentPassword) {
        fragment.setStatusBarTheme(StatusBarTheme.LIGHT)
      }
      Unit
    }

    4 -> {
      // The Uri is only type-checked; every link opens the same confidentiality page.
      value as Uri
      fragment.navigate(MainDirections.goToWebview(WebViewParams.CONFIDENTIALITY))
      Unit
    }

    else -> {
      val isChecked = value as Boolean
      if (isChecked) {
        fragment.collapseForm()
      }
      Unit
    }
  }
}
