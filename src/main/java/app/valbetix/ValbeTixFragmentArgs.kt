/*
 * Navigation arguments that carry one optional Profile under the key "selectedProfile" and convert
 * it to and from a Bundle or a SavedStateHandle. On write, the code checks at runtime which
 * interface Profile implements and stores it as Parcelable or Serializable. On read, either
 * interface is accepted. A missing key gives a null profile, so an empty Bundle builds the same
 * arguments as the default constructor.
 */
package app.valbetix

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ldf.solrevex.view.domain.model.Profile
import java.io.Serializable

data class ValbeTixFragmentArgs(
  val selectedProfile: Profile? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Profile that implements both interfaces is stored as
    // Parcelable. If it implements neither, nothing is written, and reading it back gives a null
    // profile.
    if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
      result.putParcelable("selectedProfile", this.selectedProfile as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
      result.putSerializable("selectedProfile", this.selectedProfile as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
      result.set("selectedProfile", this.selectedProfile as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
      result.set("selectedProfile", this.selectedProfile as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ValbeTixFragmentArgs {
      // The Bundle uses the class loader set here to rebuild the custom Profile class when it
      // unparcels the value.
      bundle.classLoader = ValbeTixFragmentArgs::class.java.classLoader
      val __selectedProfile : Profile?
      if (bundle.containsKey("selectedProfile")) {
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java) ||
            Serializable::class.java.isAssignableFrom(Profile::class.java)) {
          __selectedProfile = bundle.get("selectedProfile") as Profile?
        } else {
          // This is reached only when the key is present, so reading without the key succeeds even
          // when Profile is unsupported.
          throw UnsupportedOperationException(Profile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedProfile = null
      }
      return ValbeTixFragmentArgs(__selectedProfile)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ValbeTixFragmentArgs {
      val __selectedProfile : Profile?
      if (savedStateHandle.contains("selectedProfile")) {
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java) ||
            Serializable::class.java.isAssignableFrom(Profile::class.java)) {
          __selectedProfile = savedStateHandle.get<Profile?>("selectedProfile")
        } else {
          throw UnsupportedOperationException(Profile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedProfile = null
      }
      return ValbeTixFragmentArgs(__selectedProfile)
    }
  }
}
