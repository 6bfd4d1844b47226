/*
 * Holds an immutable snapshot of the edit-account form. Every field defaults to an empty string or
 * false, and updates replace the whole object through copy.
 */
package account

data class EditAccountFormState(
  val isParent: Boolean = false,
  val firstName: String = "",
  val lastName: String = "",
  val address: String = "",
  val zipcode: String = "",
  val country: String = "",
  val city: String = "",
  val phone: String = "",

  val acceptedTerms: Boolean = false,
  val acceptedDataTerms: Boolean = false,
  val acceptedNewsletter: Boolean = false,
  val acceptedPartners: Boolean = false
)
