/*
 * Carries the audio details screen's two optional arguments, a Program and its id, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "program" and "programId".
 * toBundle pairs with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle, so the
 * key strings must match within each pair. The storage form of Program is chosen by checking its
 * class, not the value: Parcelable if the class implements it, otherwise Serializable.
 */
package app.details.audio

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ldf.solrevex.view.domain.model.Program
import java.io.Serializable

data class DetailsAudioArgs(
    val program: Program? = null,
    val programId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Program class that is both is written as Parcelable.
        // If the class is neither, nothing is put under "program", and fromBundle then yields a
        // null program.
        if (Parcelable::class.java.isAssignableFrom(Program::class.java)) {
            result.putParcelable("program", this.program as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Program::class.java)) {
            result.putSerializable("program", this.program as Serializable?)
        }
        // programId is always written, even when null, so the key is present and reads back as
        // null.
        result.putString("programId", this.programId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Program::class.java)) {
            result["program"] = this.program as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Program::class.java)) {
            result["program"] = this.program as Serializable?
        }
        result["programId"] = this.programId
        return result
    }

    override fun toString(): String =
        "DetailsAudioFragmentArgs(program=" + program + ", programId=" + programId + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsAudioArgs {
            // The bundle needs this class loader before reading to recreate the Program object.
            bundle.classLoader = DetailsAudioArgs::class.java.classLoader
            val __program: Program?
            if (bundle.containsKey("program")) {
                // A present key whose Program class is neither Parcelable nor Serializable throws
                // UnsupportedOperationException rather than attempting a cast.
                if (Parcelable::class.java.isAssignableFrom(Program::class.java) ||
                     Serializable::class.java.isAssignableFrom(Program::class.java)) {
                    // A stored value of any other type makes this cast throw ClassCastException.
                    __program = bundle.get("program") as Program?
                } else {
                    throw UnsupportedOperationException(Program::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __program = null
            }
            val __programId: String?
            if (bundle.containsKey("programId")) {
                __programId = bundle.getString("programId")
            } else {
                __programId = null
            }
            return DetailsAudioArgs(__program, __programId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailsAudioArgs {
            val __program: Program?
            if (savedStateHandle.contains("program")) {
                if (Parcelable::class.java.isAssignableFrom(Program::class.java) ||
                     Serializable::class.java.isAssignableFrom(Program::class.java)) {
                    // The handle's generic get is typed by the declared Program? variable.
                    __program = savedStateHandle["program"]
                } else {
                    throw UnsupportedOperationException(Program::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __program = null
            }
            val __programId: String?
            if (savedStateHandle.contains("programId")) {
                __programId = savedStateHandle["programId"]
            } else {
                __programId = null
            }
            return DetailsAudioArgs(__program, __programId)
        }
    }
}
