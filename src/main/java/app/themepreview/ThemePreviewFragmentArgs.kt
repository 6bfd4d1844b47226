/*
 * Carries the arguments of a theme-preview screen, a required Theme and an optional ThemeColor,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "theme" and
 * "themeColor". Each direction picks the storage form at run time by checking whether the declared
 * class implements Parcelable, then Serializable. Reading and writing use the same keys, so
 * toBundle followed by fromBundle gives back equal arguments. A Theme class that is neither
 * Parcelable nor Serializable makes every conversion throw UnsupportedOperationException.
 */
package app.themepreview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.ThemeColor
import java.io.Serializable

/**
 * theme must be non-null. themeColor defaults to null, and a null themeColor is still written
 * under its key.
 */
data class ThemePreviewFragmentArgs(
    val theme: Theme,
    val themeColor: ThemeColor? = null
) : NavArgs {
    
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared Theme class, not at the runtime object, and Parcelable
        // is tested first, so a class implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Theme::class.java)) {
            result.putParcelable("theme", this.theme as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Theme::class.java)) {
            result.putSerializable("theme", this.theme as Serializable)
        } else {
            throw UnsupportedOperationException(Theme::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // There is no else branch, so a ThemeColor class that is neither Parcelable nor
        // Serializable is silently left out instead of raising an error. A null themeColor is
        // stored under the key, so fromBundle finds the key and reads back null.
        if (Parcelable::class.java.isAssignableFrom(ThemeColor::class.java)) {
            result.putParcelable("themeColor", this.themeColor as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ThemeColor::class.java)) {
            result.putSerializable("themeColor", this.themeColor as Serializable?)
        }

        return result
    }

    /**
     * Follows the same branch order and keys as toBundle, so fromSavedStateHandle can read what
     * this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Theme::class.java)) {
            result.set("theme", this.theme as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Theme::class.java)) {
            result.set("theme", this.theme as Serializable)
        } else {
            throw UnsupportedOperationException(Theme::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(ThemeColor::class.java)) {
            result.set("themeColor", this.themeColor as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ThemeColor::class.java)) {
            result.set("themeColor", this.themeColor as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThemePreviewFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the app's own
            // Parcelable or Serializable classes.
            bundle.classLoader = ThemePreviewFragmentArgs::class.java.classLoader

            // A missing key and a key holding null are reported with different messages. Only
            // theme is required.
            if (!bundle.containsKey("theme")) {
                throw IllegalArgumentException("Required argument \"theme\" is missing and does not have an android:defaultValue")
            } else {
                val theme: Theme
                if (Parcelable::class.java.isAssignableFrom(Theme::class.java) || Serializable::class.java.isAssignableFrom(Theme::class.java)) {
                    // The stored value is cast to the nullable type, so a stored null reaches the
                    // elvis operator and throws instead of failing inside the cast.
                    theme = bundle.get("theme") as Theme? ?: throw IllegalArgumentException("Argument \"theme\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Theme::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // An absent key and a stored null both give a null themeColor. The class check
                // runs only when the key is present.
                val themeColor: ThemeColor? = if (bundle.containsKey("themeColor")) {
                    if (!Parcelable::class.java.isAssignableFrom(ThemeColor::class.java) && !Serializable::class.java.isAssignableFrom(ThemeColor::class.java)) {
                        throw UnsupportedOperationException(ThemeColor::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    bundle.get("themeColor") as ThemeColor?
                } else {
                    null
                }

                return ThemePreviewFragmentArgs(theme, themeColor)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThemePreviewFragmentArgs {
            // Applies the same rules as fromBundle: theme must be present and non-null, and
            // themeColor is null when absent.
            if (!savedStateHandle.contains("theme")) {
                throw IllegalArgumentException("Required argument \"theme\" is missing and does not have an android:defaultValue")
            } else {
                val theme: Theme
                if (Parcelable::class.java.isAssignableFrom(Theme::class.java) || Serializable::class.java.isAssignableFrom(Theme::class.java)) {
                    theme = savedStateHandle.get<Theme>("theme") ?: throw IllegalArgumentException("Argument \"theme\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(Theme::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                val themeColor: ThemeColor? = if (savedStateHandle.contains("themeColor")) {
                    if (!Parcelable::class.java.isAssignableFrom(ThemeColor::class.java) && !Serializable::class.java.isAssignableFrom(ThemeColor::class.java)) {
                        throw UnsupportedOperationException(ThemeColor::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    savedStateHandle.get<ThemeColor>("themeColor")
                } else {
                    null
                }

                return ThemePreviewFragmentArgs(theme, themeColor)
            }
        }
    }
}
