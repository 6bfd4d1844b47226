/*
 * Runs one of three fragment callbacks chosen by arityBucket, casting the single argument to
 * Boolean, Int or Country; a value of the wrong type for its bucket throws at the cast, and every
 * branch returns Unit.
 */
package account

import com.ldf.gulli.view.databinding.FragmentEditAccountBinding
import com.ldf.solrevex.view.domain.model.Country
import com.ldf.gulli.view.presentation.ui.parental.editaccount.EditAccountFragment
import app.ext2.shake
import app.theme.StatusBarTheme
import app.ui4.SwitchState

// arityBucket selects which of the merged callbacks runs.
class EditAccountBindingLambda(
  val binding: FragmentEditAccountBinding,
  val fragment: EditAccountFragment,
  val arityBucket: Int
) : (Any?) -> Any? {

  /**
   * Passes arityBucket 2, so an instance built this way always runs the Country branch.
   */
  constructor(fragment: EditAccountFragment, binding: FragmentEditAccountBinding) : this(binding, fragment, 2)

  override fun invoke(value: Any?): Any? = when (arityBucket) {
    0 -> {
      // The Boolean is only type-checked; the switch's current state decides whether the form
      // collapses.
      value as Boolean
      if (binding.switchParent.state != SwitchState.ON) {
        fragment.collapseForm()
      }
      Unit
    }

    1 -> {
      value as Int
      binding.switchParent.shake()
      fragment.setStatusBarTheme(StatusBarTheme.DARK)
      Unit
    }

    else -> {
      val country = value as Country
      (fragment.viewModel as AccountViewModel).onCountryChange.invoke(country.code)
      binding.inputAddress.trigger()
      Unit
    }
  }
}
