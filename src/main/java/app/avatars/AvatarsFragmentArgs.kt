/*
 * Converts the avatar screen's navigation arguments to and from a Bundle or a SavedStateHandle,
 * under the keys "contextType" and "selectedAvatarId". The writers, toBundle and
 * toSavedStateHandle, store the required context and the optional avatar id. The readers in the
 * companion rebuild the data class from either container and throw if the context is absent or
 * null. Whether the context goes in as Parcelable or Serializable is decided by the AvatarsContext
 * type itself, not by each value.
 */
package app.avatars

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext
import java.io.Serializable

/**
 * contextType is required on every path, while a missing selectedAvatarId key is read back as null
 * rather than treated as an error.
 */
data class AvatarsFragmentArgs(
    val contextType: AvatarsContext,
    val selectedAvatarId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is always stored
        // as Parcelable, and the readers accept it either way.
        if (Parcelable::class.java.isAssignableFrom(AvatarsContext::class.java)) {
            result.putParcelable("contextType", this.contextType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(AvatarsContext::class.java)) {
                throw UnsupportedOperationException(AvatarsContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("contextType", this.contextType as Serializable)
        }
        // The key is written even when the id is null, so a reader sees the key as present with a
        // null value.
        result.putString("selectedAvatarId", this.selectedAvatarId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AvatarsContext::class.java)) {
            result.set("contextType", this.contextType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(AvatarsContext::class.java)) {
                throw UnsupportedOperationException(AvatarsContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.set("contextType", this.contextType as Serializable)
        }
        // As in toBundle, a null id is stored under its key rather than the key being left out.
        result.set("selectedAvatarId", this.selectedAvatarId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvatarsFragmentArgs {
            val str = "contextType"
            // The class loader is set before any read so that a Parcelable context can be
            // unmarshalled with the classes this module loads.
            bundle.classLoader = AvatarsFragmentArgs::class.java.classLoader
            if (bundle.containsKey(str)) {
                if (Parcelable::class.java.isAssignableFrom(AvatarsContext::class.java) || Serializable::class.java.isAssignableFrom(
                        AvatarsContext::class.java
                    )
                ) {
                    // The one untyped get covers both storage forms, and a stored null passes
                    // through this cast to reach the null check below.
                    val obj = bundle.get(str) as AvatarsContext?
                    if (obj != null) {
                        return AvatarsFragmentArgs(
                            obj,
                            if (bundle.containsKey("selectedAvatarId")) bundle.getString("selectedAvatarId") else null
                        )
                    }
                    throw IllegalArgumentException("Argument \"contextType\" is marked as non-null but was passed a null value.")
                }
                throw UnsupportedOperationException(AvatarsContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // This is reached only when the key is absent, which is a different message from a key
            // that is present with a null value.
            throw IllegalArgumentException("Required argument \"contextType\" is missing and does not have an android:defaultValue")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AvatarsFragmentArgs {
            val str = "contextType"
            if (savedStateHandle.contains(str)) {
                if (Parcelable::class.java.isAssignableFrom(AvatarsContext::class.java) || Serializable::class.java.isAssignableFrom(
                        AvatarsContext::class.java
                    )
                ) {
                    // Unlike fromBundle, no class loader is set here, because the handle returns
                    // the objects it was given.
                    val obj = savedStateHandle.get<AvatarsContext>(str) as AvatarsContext?
                    if (obj != null) {
                        return AvatarsFragmentArgs(
                            obj,
                            if (savedStateHandle.contains("selectedAvatarId")) savedStateHandle.get<String>(
                                "selectedAvatarId"
                            ) as String? else null
                        )
                    }
                    throw IllegalArgumentException("Argument \"contextType\" is marked as non-null but was passed a null value")
                }
                throw UnsupportedOperationException(AvatarsContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            throw IllegalArgumentException("Required argument \"contextType\" is missing and does not have an android:defaultValue")
        }
    }
}
