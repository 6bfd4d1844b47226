/*
 * Carries the classic-colour screen's two required arguments, a theme and an array of theme
 * colours, and converts them to and from a Bundle or a SavedStateHandle. The writers use the keys
 * "theme" and "themeColors", and the readers look up the same keys, so the key strings must match
 * on both sides. The theme is stored as Parcelable or as Serializable depending on which interface
 * the Theme class implements. Reading throws IllegalArgumentException when either key is absent or
 * holds null.
 */
package app.ui.classiccolor

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.ThemeColor
import java.io.Serializable

public data class ChooseClassicColorFragmentArgs(
  public val theme: Theme,
  public val themeColors: Array<ThemeColor>,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the Theme class, not on the instance, so every call takes the same branch;
    // Parcelable wins if the class implements both.
    if (Parcelable::class.java.isAssignableFrom(Theme::class.java)) {
      result.putParcelable("theme", this.theme as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Theme::class.java)) {
      result.putSerializable("theme", this.theme as Serializable)
    } else {
      throw UnsupportedOperationException(Theme::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The colours are written as a Parcelable array, and fromBundle casts each element back to
    // ThemeColor, so any element of another type makes the read throw ClassCastException.
    result.putParcelableArray("themeColors", this.themeColors as Array<Parcelable>)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Theme::class.java)) {
      result.set("theme", this.theme as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Theme::class.java)) {
      result.set("theme", this.theme as Serializable)
    } else {
      throw UnsupportedOperationException(Theme::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike toBundle, this stores the array as is; fromSavedStateHandle still copies it element
    // by element into a new ThemeColor array.
    result.set("themeColors", this.themeColors)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChooseClassicColorFragmentArgs {
      // Unmarshalling needs a class loader that can see the app's model classes; without it,
      // reading a Parcelable theme or colour can fail to find the class.
      bundle.classLoader = ChooseClassicColorFragmentArgs::class.java.classLoader
      val __theme : Theme?
      if (bundle.containsKey("theme")) {
        if (Parcelable::class.java.isAssignableFrom(Theme::class.java) ||
            Serializable::class.java.isAssignableFrom(Theme::class.java)) {
          // get returns the stored object whichever branch wrote it, so one cast covers both the
          // Parcelable and the Serializable case.
          __theme = bundle.get("theme") as Theme?
        } else {
          throw UnsupportedOperationException(Theme::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__theme == null) {
          throw IllegalArgumentException("Argument \"theme\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"theme\" is missing and does not have an android:defaultValue")
      }
      val __themeColors : Array<ThemeColor>?
      if (bundle.containsKey("themeColors")) {
        val __array = bundle.getParcelableArray("themeColors")
        __themeColors = if (__array != null) {
            // The array read back has the runtime type Parcelable[], so it is copied into a fresh
            // Array<ThemeColor> of the same size rather than cast as a whole.
            Array<ThemeColor>(__array.size) {
                __array[it] as ThemeColor
            }
        } else {
            null
        }
        if (__themeColors == null) {
          throw IllegalArgumentException("Argument \"themeColors\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"themeColors\" is missing and does not have an android:defaultValue")
      }
      return ChooseClassicColorFragmentArgs(__theme, __themeColors)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseClassicColorFragmentArgs {
      val __theme : Theme?
      if (savedStateHandle.contains("theme")) {
        if (Parcelable::class.java.isAssignableFrom(Theme::class.java) ||
            Serializable::class.java.isAssignableFrom(Theme::class.java)) {
          __theme = savedStateHandle["theme"]
        } else {
          throw UnsupportedOperationException(Theme::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__theme == null) {
          throw IllegalArgumentException("Argument \"theme\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"theme\" is missing and does not have an android:defaultValue")
      }
      val __themeColors : Array<ThemeColor>?
      if (savedStateHandle.contains("themeColors")) {
        val __array = savedStateHandle.get<Array<Parcelable>>("themeColors")
        __themeColors = if (__array != null) {
            Array<ThemeColor>(__array.size) {
                __array[it] as ThemeColor
            }
        } else {
            null
        }
        if (__themeColors == null) {
          throw IllegalArgumentException("Argument \"themeColors\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"themeColors\" is missing and does not have an android:defaultValue")
      }
      return ChooseClassicColorFragmentArgs(__theme, __themeColors)
    }
  }

  /**
   * Arrays compare by identity, so themeColors uses contentEquals; two args built from separate
   * arrays holding equal colours in the same order are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ChooseClassicColorFragmentArgs

    if (theme != other.theme) return false
    if (!themeColors.contentEquals(other.themeColors)) return false

    return true
  }

  /**
   * contentHashCode keeps this consistent with equals: the result is 31 times the theme hash plus
   * the content hash of the colours.
   */
  override fun hashCode(): Int {
    var result = theme.hashCode()
    result = 31 * result + themeColors.contentHashCode()
    return result
  }

  override fun toString(): String {
    return "ChooseClassicColorFragmentArgs(theme=$theme" +
        ", themeColors=${themeColors.contentToString()})"
  }
}
