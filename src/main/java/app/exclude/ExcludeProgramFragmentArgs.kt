/*
 * Carries one optional Profile argument for the exclude-program screen, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "selectedProfile". When writing, it checks at
 * runtime whether Profile is Parcelable or else Serializable, and stores the value with the
 * matching call. When reading, it restores the value, or yields null if the key is absent. Both
 * sides must use the same key for a round trip to give the profile back.
 */
package app.exclude

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ldf.solrevex.view.domain.model.Profile
import java.io.Serializable

data class ExcludeProgramFragmentArgs(
    val selectedProfile: Profile? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable test comes first, so a Profile that implements both interfaces is stored
        // as Parcelable; if Profile implements neither, the bundle is returned empty.
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
            result.putParcelable("selectedProfile", this.selectedProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
            result.putSerializable("selectedProfile", this.selectedProfile as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This uses the same type test as toBundle, so both outputs store the profile the same
        // way, and a null profile is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
            result.set("selectedProfile", this.selectedProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
            result.set("selectedProfile", this.selectedProfile as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExcludeProgramFragmentArgs {
            // The class loader is set before reading so that the Profile stored in the bundle can
            // be unmarshalled with this app's classes.
            bundle.classLoader = ExcludeProgramFragmentArgs::class.java.classLoader
            val __selectedProfile : Profile?
            if (bundle.containsKey("selectedProfile")) {
                // A present key whose type is neither Parcelable nor Serializable throws
                // UnsupportedOperationException, while a missing key never throws and gives null.
                if (Parcelable::class.java.isAssignableFrom(Profile::class.java) ||
                    Serializable::class.java.isAssignableFrom(Profile::class.java)) {
                    __selectedProfile = bundle.get("selectedProfile") as Profile?
                } else {
                    throw UnsupportedOperationException(Profile::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                __selectedProfile = null
            }
            return ExcludeProgramFragmentArgs(__selectedProfile)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExcludeProgramFragmentArgs {
            val __selectedProfile : Profile?
            if (savedStateHandle.contains("selectedProfile")) {
                if (Parcelable::class.java.isAssignableFrom(Profile::class.java) ||
                    Serializable::class.java.isAssignableFrom(Profile::class.java)) {
                    __selectedProfile = savedStateHandle.get<Profile?>("selectedProfile")
                } else {
                    throw UnsupportedOperationException(Profile::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                __selectedProfile = null
            }
            return ExcludeProgramFragmentArgs(__selectedProfile)
        }
    }
}
