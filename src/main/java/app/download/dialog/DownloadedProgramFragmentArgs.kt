/*
 * Carries the single required "program" argument for the downloaded program fragment and converts
 * it to and from a Bundle or a SavedStateHandle, always under the key "program". Every conversion
 * checks at run time whether DownloadedProgram is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. The readers also throw IllegalArgumentException
 * when the key is absent or holds null. What toBundle writes is what fromBundle reads back, and
 * likewise for the SavedStateHandle pair.
 */
package app.download.dialog

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ldf.gulli.view.domain.model.DownloadedProgram
import java.io.Serializable

data class DownloadedProgramFragmentArgs(
    val program: DownloadedProgram
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        
        when {
            // Parcelable is tested first, so a type that implements both interfaces is stored as
            // Parcelable, never as Serializable.
            Parcelable::class.java.isAssignableFrom(DownloadedProgram::class.java) -> {
                result.putParcelable("program", this.program as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(DownloadedProgram::class.java) -> {
                result.putSerializable("program", this.program as Serializable)
            }
            else -> throw UnsupportedOperationException(
                DownloadedProgram::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        
        return result
    }

    /**
     * Mirrors toBundle with the same type checks and key, but it puts the value into a new
     * SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        
        when {
            Parcelable::class.java.isAssignableFrom(DownloadedProgram::class.java) -> {
                result["program"] = this.program as Parcelable
            }
            Serializable::class.java.isAssignableFrom(DownloadedProgram::class.java) -> {
                result["program"] = this.program as Serializable
            }
            else -> throw UnsupportedOperationException(
                DownloadedProgram::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloadedProgramFragmentArgs {
            // The class loader is set before any value is read so that the stored program can be
            // rebuilt from the app's own classes.
            bundle.classLoader = DownloadedProgramFragmentArgs::class.java.classLoader
            
            // A missing key and a key holding null give different errors: a bundle with "program"
            // mapped to null passes this check and fails on the null check below.
            if (!bundle.containsKey("program")) {
                throw IllegalArgumentException("Required argument \"program\" is missing and does not have an android:defaultValue")
            }
            
            // The type check runs only after the key check, so a missing key is reported first
            // even when the class is unsupported.
            val program = when {
                !Parcelable::class.java.isAssignableFrom(DownloadedProgram::class.java) &&
                !Serializable::class.java.isAssignableFrom(DownloadedProgram::class.java) -> {
                    throw UnsupportedOperationException(
                        DownloadedProgram::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                else -> bundle.get("program") as DownloadedProgram?
                    ?: throw IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.")
            }
            
            return DownloadedProgramFragmentArgs(program)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DownloadedProgramFragmentArgs {
            // This reads the same key that toSavedStateHandle writes, and it gives the same
            // missing-key error as fromBundle.
            if (!savedStateHandle.contains("program")) {
                throw IllegalArgumentException("Required argument \"program\" is missing and does not have an android:defaultValue")
            }
            
            // Unlike fromBundle, no class loader is set here, because the value is taken directly
            // from the handle.
            val program = when {
                !Parcelable::class.java.isAssignableFrom(DownloadedProgram::class.java) &&
                !Serializable::class.java.isAssignableFrom(DownloadedProgram::class.java) -> {
                    throw UnsupportedOperationException(
                        DownloadedProgram::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                else -> savedStateHandle.get<DownloadedProgram>("program")
                    ?: throw IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value")
            }
            
            return DownloadedProgramFragmentArgs(program)
        }
    }
}
