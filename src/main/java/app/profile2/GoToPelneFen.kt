/*
 * Navigation action for the age-gate destination that packs its three values into a new Bundle
 * each time arguments is read.
 */
package app.profile2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import java.io.Serializable

data class GoToPelneFen(
  val withBackButton: Boolean,
  val withDestination: PelneFenDestination,
  val withSound: Boolean
) : NavDirections {
  override val actionId: Int = R.id.go_to_age_gate

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("withBackButton", this.withBackButton)
      // The destination is stored as Parcelable if its type implements that interface, and
      // otherwise as Serializable. If the type is neither, the key is left out of the bundle.
      if (Parcelable::class.java.isAssignableFrom(PelneFenDestination::class.java)) {
        result.putParcelable("withDestination", this.withDestination as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PelneFenDestination::class.java)) {
        result.putSerializable("withDestination", this.withDestination as Serializable)
      }
      result.putBoolean("withSound", this.withSound)
      return result
    }
}
