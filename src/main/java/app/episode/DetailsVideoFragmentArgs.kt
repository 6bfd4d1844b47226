/*
 * Carries the two optional navigation arguments of the video details screen, program and
 * programId, and converts them to and from a Bundle or a SavedStateHandle under the keys "program"
 * and "programId". Both directions test at runtime whether Program implements Parcelable or
 * Serializable, and store or read it through that type. A missing key comes back as null. An args
 * object therefore round-trips unchanged as long as Program is one of the two types.
 */
package app.episode

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ldf.solrevex.view.domain.model.Program
import java.io.Serializable

data class DetailsVideoFragmentArgs( val program: Program? = null, val programId: String? = null ) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both is stored as Parcelable; if Program
    // is neither, no "program" entry is written at all.
    if (Parcelable::class.java.isAssignableFrom(Program::class.java)) {
      result.putParcelable("program", this.program)
    } else if (Serializable::class.java.isAssignableFrom(Program::class.java)) {
      result.putSerializable("program", this.program as Serializable?)
    }
    result.putString("programId", this.programId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Same choice as in toBundle, so both forms hold the same entries.
    if (Parcelable::class.java.isAssignableFrom(Program::class.java)) {
      result.set("program", this.program)
    } else if (Serializable::class.java.isAssignableFrom(Program::class.java)) {
      result.set("program", this.program as Serializable?)
    }
    result.set("programId", this.programId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailsVideoFragmentArgs {
      // The class loader is set before any read so that a parcelled Program can be unmarshalled
      // from the bundle.
      bundle.setClassLoader(DetailsVideoFragmentArgs::class.java.classLoader)
      val __program : Program?
      if (bundle.containsKey("program")) {
        if (Parcelable::class.java.isAssignableFrom(Program::class.java) ||
            Serializable::class.java.isAssignableFrom(Program::class.java)) {
          __program = bundle.get("program") as Program?
        } else {
          // Reached only when the key exists but Program is neither Parcelable nor Serializable;
          // an absent key never throws.
          throw UnsupportedOperationException(Program::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __program = null
      }
      val __programId : String?
      if (bundle.containsKey("programId")) {
        __programId = bundle.getString("programId")
      } else {
        __programId = null
      }
      return DetailsVideoFragmentArgs(__program, __programId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailsVideoFragmentArgs {
      val __program : Program?
      if (savedStateHandle.contains("program")) {
        if (Parcelable::class.java.isAssignableFrom(Program::class.java) ||
            Serializable::class.java.isAssignableFrom(Program::class.java)) {
          __program = savedStateHandle.get<Program?>("program")
        } else {
          throw UnsupportedOperationException(Program::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __program = null
      }
      val __programId : String?
      if (savedStateHandle.contains("programId")) {
        __programId = savedStateHandle.get<String?>("programId")
      } else {
        __programId = null
      }
      return DetailsVideoFragmentArgs(__program, __programId)
    }
  }
}
