/*
 * Holds the arguments of the profile editing screen and converts them to and from a Bundle and a
 * SavedStateHandle, using the keys "profileId", "context" and "source" in every direction. The
 * write methods, toBundle and toSavedStateHandle, choose how to store each value by the interface
 * its class implements. The read methods, fromBundle and fromSavedStateHandle, apply the same
 * defaults and null checks. source is required, while profileId falls back to null and context to
 * ONBOARDING when their keys are absent.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileContext
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileSource
import java.io.Serializable

/**
 * source has no default, so every caller must supply it; profileId and context may be left out.
 */
data class EditProfileFragmentArgs(
  val source: EditProfileSource,
  val profileId: String? = null,
  val context: EditProfileContext = EditProfileContext.ONBOARDING
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("profileId", this.profileId)
    // The class type, not the value, decides how context is stored; since every Java enum is
    // Serializable, an enum context takes the second branch unless it also implements Parcelable.
    if (Parcelable::class.java.isAssignableFrom(EditProfileContext::class.java)) {
      result.putParcelable("context", this.context as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditProfileContext::class.java)) {
      result.putSerializable("context", this.context as Serializable)
    }
    // source is checked the same way, but a type that is neither Parcelable nor Serializable
    // throws UnsupportedOperationException and no Bundle is returned.
    if (Parcelable::class.java.isAssignableFrom(EditProfileSource::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditProfileSource::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    } else {
      throw UnsupportedOperationException(EditProfileSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key and branch for branch, putting the values into a new
   * SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("profileId", this.profileId)
    if (Parcelable::class.java.isAssignableFrom(EditProfileContext::class.java)) {
      result.set("context", this.context as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditProfileContext::class.java)) {
      result.set("context", this.context as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(EditProfileSource::class.java)) {
      result.set("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditProfileSource::class.java)) {
      result.set("source", this.source as Serializable)
    } else {
      throw UnsupportedOperationException(EditProfileSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
      // The class loader lets the Bundle rebuild Parcelable values of this module's classes when
      // it reads them.
      bundle.setClassLoader(EditProfileFragmentArgs::class.java.classLoader)
      val __profileId : String?
      if (bundle.containsKey("profileId")) {
        __profileId = bundle.getString("profileId")
      } else {
        __profileId = null
      }
      // A missing context key falls back to ONBOARDING, but a key present with a null value is
      // rejected, so null never reaches the constructor.
      val __context : EditProfileContext?
      if (bundle.containsKey("context")) {
        if (Parcelable::class.java.isAssignableFrom(EditProfileContext::class.java) ||
            Serializable::class.java.isAssignableFrom(EditProfileContext::class.java)) {
          // bundle.get returns the stored object untyped, and the cast to EditProfileContext? lets
          // a null through to the check below.
          __context = bundle.get("context") as EditProfileContext?
        } else {
          throw UnsupportedOperationException(EditProfileContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__context == null) {
          throw IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.")
        }
      } else {
        __context = EditProfileContext.ONBOARDING
      }
      val __source : EditProfileSource?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(EditProfileSource::class.java) ||
            Serializable::class.java.isAssignableFrom(EditProfileSource::class.java)) {
          __source = bundle.get("source") as EditProfileSource?
        } else {
          throw UnsupportedOperationException(EditProfileSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        // With no source key the arguments cannot be built, so reading fails here instead of using
        // a default.
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return EditProfileFragmentArgs(__source, __profileId, __context)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditProfileFragmentArgs {
      // Applies the same defaults and null checks as fromBundle, reading typed values directly
      // from the handle.
      val __profileId : String?
      if (savedStateHandle.contains("profileId")) {
        __profileId = savedStateHandle["profileId"]
      } else {
        __profileId = null
      }
      val __context : EditProfileContext?
      if (savedStateHandle.contains("context")) {
        if (Parcelable::class.java.isAssignableFrom(EditProfileContext::class.java) ||
            Serializable::class.java.isAssignableFrom(EditProfileContext::class.java)) {
          __context = savedStateHandle["context"]
        } else {
          throw UnsupportedOperationException(EditProfileContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__context == null) {
          throw IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value")
        }
      } else {
        __context = EditProfileContext.ONBOARDING
      }
      val __source : EditProfileSource?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(EditProfileSource::class.java) ||
            Serializable::class.java.isAssignableFrom(EditProfileSource::class.java)) {
          __source = savedStateHandle["source"]
        } else {
          throw UnsupportedOperationException(EditProfileSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return EditProfileFragmentArgs(__source, __profileId, __context)
    }
  }
}
