/*
 * Carries the PelneFen screen's three arguments as NavDirections with a fixed action id. A new
 * Bundle is filled under the property names on each read of arguments.
 */
package app.home2

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import java.io.Serializable

data class GoToPelneFen(
        val withSound: Boolean,
        val withBackButton: Boolean,
        val withDestination: PelneFenDestination
) : NavDirections {

    override val actionId: Int = 2131362399

    override val arguments: Bundle
        get() {
        val bundle = Bundle()
        bundle.putBoolean("withSound", this.withSound)
        bundle.putBoolean("withBackButton", this.withBackButton)
        // The enum goes in as Parcelable if its class implements it, otherwise as Serializable; if
        // it implements neither, the key is left out.
        if (Parcelable::class.java.isAssignableFrom(PelneFenDestination::class.java)) {
            bundle.putParcelable("withDestination", this.withDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PelneFenDestination::class.java)) {
            bundle.putSerializable("withDestination", this.withDestination as Serializable)
        }

        return bundle
    }
}
