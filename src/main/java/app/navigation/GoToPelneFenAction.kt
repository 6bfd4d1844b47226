/*
 * Describes one navigation action toward the R.id.goToPelneFen destination, carrying a sound flag,
 * a back-button flag and a PelneFenDestination. The navigation component reads actionId and
 * arguments from it. equals, hashCode and toString all use the same three fields, so two actions
 * built with equal values compare equal.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import java.io.Serializable

class GoToPelneFenAction(
    val withSound: Boolean,
    val withBackButton: Boolean,
    val withDestination: PelneFenDestination
) : NavDirections {
    override val actionId: Int = R.id.goToPelneFen

    /**
     * Builds a new Bundle on each read. The type check is made on the PelneFenDestination class,
     * not on the value, so every instance takes the same branch. Parcelable wins if the type is
     * both, and if it is neither, withDestination is left out of the bundle.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("withSound", this@GoToPelneFenAction.withSound)
            putBoolean("withBackButton", this@GoToPelneFenAction.withBackButton)
            if (Parcelable::class.java.isAssignableFrom(PelneFenDestination::class.java)) {
                putParcelable("withDestination", this@GoToPelneFenAction.withDestination as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PelneFenDestination::class.java)) {
                putSerializable("withDestination", this@GoToPelneFenAction.withDestination as Serializable)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoToPelneFenAction) return false
        if (withSound != other.withSound) return false
        if (withBackButton != other.withBackButton) return false
        if (withDestination != other.withDestination) return false
        return true
    }

    override fun hashCode(): Int {
        var result = withSound.hashCode()
        result = 31 * result + withBackButton.hashCode()
        result = 31 * result + withDestination.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoToPelneFen(withSound=$withSound, withBackButton=$withBackButton, withDestination=$withDestination)"
    }
}
