/*
 * Holds three navigation arguments for a screen: a sound flag, a back-button flag and a
 * destination that defaults to LOGIN. It converts them to and from a Bundle or a SavedStateHandle
 * under the keys withSound, withBackButton and withDestination. The to* methods write the values,
 * and the from* factories read each key back, falling back to the constructor defaults when a key
 * is absent. How the destination is stored depends on whether PelneFenDestination's class
 * implements Parcelable or Serializable.
 */
package app.pelnefen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import java.io.Serializable

data class PelneFenFragmentArgs(
    val withSound: Boolean = false,
    val withBackButton: Boolean = false,
    val withDestination: PelneFenDestination = PelneFenDestination.LOGIN
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("withSound", this.withSound)
        result.putBoolean("withBackButton", this.withBackButton)
        // Parcelable is checked first, so a type implementing both is stored as Parcelable. If it
        // implements neither, no withDestination key is written, and fromBundle later falls back
        // to LOGIN.
        if (Parcelable::class.java.isAssignableFrom(PelneFenDestination::class.java)) {
            result.putParcelable("withDestination", this.withDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PelneFenDestination::class.java)) {
            result.putSerializable("withDestination", this.withDestination as Serializable)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("withSound", this.withSound)
        result.set("withBackButton", this.withBackButton)
        if (Parcelable::class.java.isAssignableFrom(PelneFenDestination::class.java)) {
            result.set("withDestination", this.withDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PelneFenDestination::class.java)) {
            result.set("withDestination", this.withDestination as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelneFenFragmentArgs {
            var withSound: Boolean
            // The class loader is set before any value is read, so a Parcelable destination can be
            // rebuilt with this app's classes.
            bundle.setClassLoader(PelneFenFragmentArgs::class.java.classLoader)
            // A missing key gives false, the same default as the constructor.
            if (bundle.containsKey("withSound")) {
                withSound = bundle.getBoolean("withSound")
            } else {
                withSound = false
            }
            val withBackButton = if (bundle.containsKey("withBackButton")) {
                bundle.getBoolean("withBackButton")
            } else {
                false
            }
            if (bundle.containsKey("withDestination")) {
                // This check fails only when PelneFenDestination is neither Parcelable nor
                // Serializable; then the key's presence leads to the exception below.
                if (Parcelable::class.java.isAssignableFrom(PelneFenDestination::class.java) || Serializable::class.java.isAssignableFrom(PelneFenDestination::class.java)) {
                    // A stored null throws IllegalArgumentException instead of falling back to
                    // LOGIN; only an absent key takes the default.
                    return PelneFenFragmentArgs(withSound, withBackButton, bundle.get("withDestination") as PelneFenDestination?
                        ?: throw IllegalArgumentException("Argument \"withDestination\" is marked as non-null but was passed a null value."))
                }
                throw UnsupportedOperationException(PelneFenDestination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                return PelneFenFragmentArgs(withSound, withBackButton, PelneFenDestination.LOGIN)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PelneFenFragmentArgs {
            var withSound: Boolean
            // Unlike fromBundle, a present key holding null throws here rather than reading as
            // false.
            if (savedStateHandle.contains("withSound")) {
                withSound = savedStateHandle.get<Boolean>("withSound")
                    ?: throw IllegalArgumentException("Argument \"withSound\" of type boolean does not support null values")
            } else {
                withSound = false
            }
            val withBackButton = if (savedStateHandle.contains("withBackButton")) {
                savedStateHandle.get<Boolean>("withBackButton")
                    ?: throw IllegalArgumentException("Argument \"withBackButton\" of type boolean does not support null values")
            } else {
                false
            }
            // The destination is read with the same rules as in fromBundle: an absent key gives
            // LOGIN, and a stored null throws.
            if (savedStateHandle.contains("withDestination")) {
                if (Parcelable::class.java.isAssignableFrom(PelneFenDestination::class.java) || Serializable::class.java.isAssignableFrom(PelneFenDestination::class.java)) {
                    return PelneFenFragmentArgs(withSound, withBackButton, savedStateHandle.get<PelneFenDestination>("withDestination")
                        ?: throw IllegalArgumentException("Argument \"withDestination\" is marked as non-null but was passed a null value"))
                }
                throw UnsupportedOperationException(PelneFenDestination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                return PelneFenFragmentArgs(withSound, withBackButton, PelneFenDestination.LOGIN)
            }
        }
    }
}
