/*
 * Replaces owner.profileForm with a copy changed in one field, leaving the other fields as they
 * were.
 */
package app.navigation2

// Writes one field of the profile being edited; kind selects the field.
class ProfileFieldSetter(val owner: ProfileViewModel, val kind: Int): (Any?) -> Unit {
  /**
   * kind 0 and 1 take a String, 2 and 3 an Int, and any other kind a Boolean for godMode; null or
   * a value of another type makes the cast throw.
   */
  override fun invoke(p0: Any?) {
    when(kind) {
      0 -> {
        val firstname = p0 as String
        owner.profileForm = owner.profileForm.copy(firstname = firstname)
      }
      1 -> {
        val birthdate = p0 as String
        owner.profileForm = owner.profileForm.copy(birthdate = birthdate)
      }
      2 -> owner.profileForm = owner.profileForm.copy(age = p0 as Int)
      3 -> owner.profileForm = owner.profileForm.copy(watchTime = p0 as Int)
      else -> owner.profileForm = owner.profileForm.copy(godMode = p0 as Boolean)
    }
  }
}
