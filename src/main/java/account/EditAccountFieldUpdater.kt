/*
 * Copies values into the edit-account inputs, with one input per arityBucket. Buckets 0 to 8 cast
 * the value to String and set the text of a single field. Zipcode and city each have two buckets
 * that do the same thing. Bucket 9 ignores the string and triggers the country input. Any other
 * bucket takes a FullAddress, passes its zipcode and city through ifNotEmpty into their inputs,
 * and then moves focus.
 */
package account

import com.ldf.gulli.view.databinding.FragmentEditAccountBinding
import com.ldf.solrevex.view.domain.model.FullAddress
import app.ext2.ifNotEmpty

// arityBucket selects which of the merged callbacks runs.
class EditAccountFieldUpdater(
  val binding: FragmentEditAccountBinding,
  val arityBucket: Int
) : (Any?) -> Any? {

  override fun invoke(value: Any?): Any? = when (arityBucket) {
    0 -> {
      val zipcode = value as String
      binding.inputZipCode
        .setText(zipcode)
      Unit
    }
    1 -> {
      val city = value as String
      binding.inputCity
        .setText(city)
      Unit
    }
    2 -> {
      val lastName = value as String
      binding.inputLastName
        .setText(lastName)
      Unit
    }
    3 -> {
      val firstName = value as String
      binding.inputFirstName
        .setText(firstName)
      Unit
    }
    4 -> {
      val country = value as String
      binding.inputCountry.setText(country)
      Unit
    }
    5 -> {
      val address = value as String
      binding.inputAddress.setText(address)
      Unit
    }
    6 -> {
      val zipcode = value as String
      binding.inputZipCode.setText(zipcode)
      Unit
    }
    7 -> {
      val city = value as String
      binding.inputCity.setText(city)
      Unit
    }

    8 -> {
      val phone = value as String
      binding.inputPhone.setText(phone)
      Unit
    }

    9 -> {
      value as String
      binding.inputCountry.trigger()
      Unit
    }

    else -> {
      val fullAddress = value as FullAddress
      fullAddress.zipcode.ifNotEmpty { zipcode ->
        binding.inputZipCode.setText(zipcode)
      }
      fullAddress.city.ifNotEmpty { city ->
        binding.inputCity.setText(city)
      }
      // Focus goes to the phone input when the zipcode is non-blank, such as "75001". Otherwise it
      // goes to the zipcode input, so a zipcode of only spaces also sends focus there.
      if(!fullAddress.zipcode.isBlank()){
        binding.inputPhone.focus()
      }else{
        binding.inputZipCode.focus()
      }
      Unit
    }
  }
}
