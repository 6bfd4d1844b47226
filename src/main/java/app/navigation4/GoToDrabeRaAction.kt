/*
 * Carries a required context and an optional profile to the age selector action. Each read of
 * arguments builds a new Bundle and chooses the write method for each value from its declared
 * class.
 */
package app.navigation4

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext

import java.io.Serializable

data class GoToDrabeRaAction(
  val contextType: DrabeRaContext,
  val profile: Profile?
) : NavDirections {
  /**
   * The action id does not follow the class name. The navigation graph must define
   * go_to_age_selector for this action.
   */
  override val actionId: Int
      get() = R.id.go_to_age_selector

  override val arguments: Bundle
      get() {
          val result = Bundle()
          // contextType is mandatory. A context class that is neither Parcelable nor Serializable
          // makes every read of arguments throw UnsupportedOperationException.
          if (Parcelable::class.java.isAssignableFrom(DrabeRaContext::class.java)) {
              result.putParcelable("contextType", this.contextType as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(DrabeRaContext::class.java)) {
              result.putSerializable("contextType", this.contextType as Serializable?)
          } else {
              throw UnsupportedOperationException(DrabeRaContext::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          // Profile has no else branch. If the class supports neither interface, the key is
          // silently absent, while a null profile with a supported class is stored as a null
          // entry.
          if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
              result.putParcelable("profile", this.profile as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
              result.putSerializable("profile", this.profile as Serializable?)
          }
          return result
      }

  override fun toString(): String = "GoToDrabeRa(contextType=$contextType, profile=$profile)"
}
