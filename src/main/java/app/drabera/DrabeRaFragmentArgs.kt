/*
 * Holds the age-picker screen's two navigation arguments, a required context and an optional
 * profile. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "contextType" and "profile". Every write and read checks at runtime whether each class is
 * Parcelable or Serializable, and that check decides how the value is stored. On reading, a
 * missing or null contextType throws IllegalArgumentException, while a missing profile becomes
 * null.
 */
package app.drabera

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import java.io.Serializable
import androidx.navigation.NavArgs

data class DrabeRaFragmentArgs(
    val contextType: DrabeRaContext,
    val profile: Profile? = null,
) : NavArgs {
    /**
     * A null profile is still written under its key, so fromBundle finds the key and reads back
     * null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DrabeRaContext::class.java)) {
            result.putParcelable("contextType", contextType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DrabeRaContext::class.java)) {
            result.putSerializable("contextType", contextType as Serializable)
        } else {
            throw UnsupportedOperationException("${DrabeRaContext::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // With neither interface on Profile there is no else branch, so the key is left out and
        // readers fall back to null.
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
            result.putParcelable("profile", profile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
            result.putSerializable("profile", profile as Serializable?)
        }
        return result
    }

    /**
     * This follows the same branch order and keys as toBundle, so either form round-trips through
     * its matching from-method.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DrabeRaContext::class.java)) {
            result["contextType"] = contextType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(DrabeRaContext::class.java)) {
            result["contextType"] = contextType as Serializable
        } else {
            throw UnsupportedOperationException("${DrabeRaContext::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
            result["profile"] = profile as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
            result["profile"] = profile as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrabeRaFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read, so
            // custom types in the bundle can be resolved.
            bundle.classLoader = DrabeRaFragmentArgs::class.java.classLoader
            val __contextType: DrabeRaContext?
            if (bundle.containsKey("contextType")) {
                if (!Parcelable::class.java.isAssignableFrom(DrabeRaContext::class.java) && !Serializable::class.java.isAssignableFrom(DrabeRaContext::class.java)) throw UnsupportedOperationException("${DrabeRaContext::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                // An enum passes the Serializable test, because Java enums are Serializable. Its
                // value is read untyped and cast, so a value of another type under this key throws
                // ClassCastException.
                __contextType = bundle["contextType"] as DrabeRaContext?
                if (__contextType == null) throw IllegalArgumentException("Argument \"contextType\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"contextType\" is missing and does not have an android:defaultValue")
            val __profile: Profile?
            __profile = if (bundle.containsKey("profile")) {
                if (!Parcelable::class.java.isAssignableFrom(Profile::class.java) && !Serializable::class.java.isAssignableFrom(Profile::class.java)) throw UnsupportedOperationException("${Profile::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                bundle["profile"] as Profile?
            } else {
                null
            }
            return DrabeRaFragmentArgs(__contextType, __profile)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DrabeRaFragmentArgs {
            val __contextType: DrabeRaContext?
            if (savedStateHandle.contains("contextType")) {
                if (!Parcelable::class.java.isAssignableFrom(DrabeRaContext::class.java) && !Serializable::class.java.isAssignableFrom(DrabeRaContext::class.java)) throw UnsupportedOperationException("${DrabeRaContext::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                // The typed get infers DrabeRaContext? from the declared variable; a value of the
                // wrong type only fails later, when it is used.
                __contextType = savedStateHandle["contextType"]
                if (__contextType == null) throw IllegalArgumentException("Argument \"contextType\" is marked as non-null but was passed a null value")
            } else throw IllegalArgumentException("Required argument \"contextType\" is missing and does not have an android:defaultValue")
            val __profile: Profile?
            __profile = if (savedStateHandle.contains("profile")) {
                if (!Parcelable::class.java.isAssignableFrom(Profile::class.java) && !Serializable::class.java.isAssignableFrom(Profile::class.java)) throw UnsupportedOperationException("${Profile::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                savedStateHandle["profile"]
            } else {
                null
            }
            return DrabeRaFragmentArgs(__contextType, __profile)
        }
    }
}
