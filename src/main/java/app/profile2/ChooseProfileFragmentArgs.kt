/*
 * Carries the single withCloseButton navigation argument of the choose-profile screen and converts
 * it to and from a Bundle or a SavedStateHandle under the same key. Reading falls back to false
 * when the key is absent, which matches the constructor default.
 */
package app.profile2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChooseProfileFragmentArgs(
  val withCloseButton: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("withCloseButton", this.withCloseButton)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("withCloseButton", this.withCloseButton)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChooseProfileFragmentArgs {
      // The class loader is set before anything is read from the bundle.
      bundle.setClassLoader(ChooseProfileFragmentArgs::class.java.classLoader)
      val __withCloseButton : Boolean
      if (bundle.containsKey("withCloseButton")) {
        __withCloseButton = bundle.getBoolean("withCloseButton")
      } else {
        __withCloseButton = false
      }
      return ChooseProfileFragmentArgs(__withCloseButton)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChooseProfileFragmentArgs {
      // This is nullable because the handle can hold null under the key, and the value is checked
      // before it reaches the constructor.
      val __withCloseButton : Boolean?
      if (savedStateHandle.contains("withCloseButton")) {
        __withCloseButton = savedStateHandle["withCloseButton"]
        // A key that is present but mapped to null is rejected here, whereas a missing key quietly
        // yields false.
        if (__withCloseButton == null) {
          throw IllegalArgumentException("Argument \"withCloseButton\" of type boolean does not support null values")
        }
      } else {
        __withCloseButton = false
      }
      return ChooseProfileFragmentArgs(__withCloseButton)
    }
  }
}
