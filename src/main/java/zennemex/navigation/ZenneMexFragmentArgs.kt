/*
 * Holds the single fromRegister flag for the ZenneMex screen under the key "fromRegister". It
 * converts the flag to and from a Bundle or a SavedStateHandle. Reading from either source gives
 * false when the key is absent.
 */
package zennemex.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ZenneMexFragmentArgs(
  val fromRegister: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromRegister", this.fromRegister)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromRegister", this.fromRegister)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZenneMexFragmentArgs {
      // The class loader is set before any value is read, so the Bundle unparcels its contents
      // with this class's loader.
      bundle.classLoader = ZenneMexFragmentArgs::class.java.classLoader
      val __fromRegister : Boolean
      if (bundle.containsKey("fromRegister")) {
        __fromRegister = bundle.getBoolean("fromRegister")
      } else {
        __fromRegister = false
      }
      return ZenneMexFragmentArgs(__fromRegister)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ZenneMexFragmentArgs {
      val __fromRegister : Boolean?
      if (savedStateHandle.contains("fromRegister")) {
        __fromRegister = savedStateHandle["fromRegister"]
        // Unlike fromBundle, a key stored here with a null value throws instead of falling back to
        // false.
        if (__fromRegister == null) {
          throw IllegalArgumentException("Argument \"fromRegister\" of type boolean does not support null values")
        }
      } else {
        __fromRegister = false
      }
      return ZenneMexFragmentArgs(__fromRegister)
    }
  }
}
