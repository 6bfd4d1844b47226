/*
 * Writes one field into the view model's formState, choosing the field by arityBucket. Buckets 0
 * to 4 take Booleans for the parent flag and the four acceptance flags. Buckets 5 to 10 take
 * Strings for the names, address, zipcode, city and country, and any other bucket sets phone. Each
 * update reads formState, copies it with one field changed and assigns it back, so the other
 * fields keep their values.
 */
package account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// arityBucket selects which form field is updated.
class EditAccountFormUpdater(
  val viewModel: AccountViewModel,
  val arityBucket: Int
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    when (arityBucket) {
    0 -> {
      val isParent = value as Boolean
      viewModel.formState = viewModel.formState
        .copy(isParent = isParent)
      Unit
    }

    1 -> {
      val acceptedTerms = value as Boolean
      viewModel.formState = viewModel.formState
        .copy(acceptedTerms = acceptedTerms)
      Unit
    }

    2 -> {
      val acceptedDataTerms = value as Boolean
      viewModel.formState = viewModel.formState
        .copy(acceptedDataTerms = acceptedDataTerms)
      Unit
    }

    3 -> {
      val acceptedPartners = value as Boolean
      viewModel.formState = viewModel.formState
        .copy(acceptedPartners = acceptedPartners)
      Unit
    }

    4 -> {
      val acceptedNewsletter = value as Boolean
      viewModel.formState = viewModel.formState
        .copy(acceptedNewsletter = acceptedNewsletter)
      Unit
    }

    5 -> {
      val firstName = value as String
      viewModel.formState = viewModel.formState
        .copy(firstName = firstName)
      Unit
    }

    6 -> {
      val lastName = value as String
      viewModel.formState = viewModel.formState
        .copy(lastName = lastName)
      Unit
    }

    7 -> {
      val address = value as String
      // Starts findAddress.execute in viewModelScope without waiting for it. The coroutine is
      // bound to the view model's lifetime, and the address is stored below whatever the lookup
      // returns.
      viewModel.viewModelScope.launch {
        viewModel.findAddress.execute(address)
      }
      viewModel.formState = viewModel.formState
        .copy(address = address)
      Unit
    }

    8 -> {
      val zipcode = value as String
      viewModel.formState = viewModel.formState
        .copy(zipcode = zipcode)
      Unit
    }

    9 -> {
      val city = value as String
      viewModel.formState = viewModel.formState
        .copy(city = city)
      Unit
    }

    10 -> {
      val country = value as String
      viewModel.formState = viewModel.formState
        .copy(country = country)
      Unit
    }

    else -> {
      val phone = value as String
      viewModel.formState = viewModel.formState
        .copy(phone = phone)
      Unit
    }
  }
  }
}
