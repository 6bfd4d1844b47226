/*
 * Carries the single required fromScreen navigation argument for the search screen and moves it in
 * and out of a Bundle or a SavedStateHandle under the key "fromScreen". Each direction picks the
 * storage form at run time from what FromScreen implements: Parcelable first, then Serializable,
 * and otherwise it throws UnsupportedOperationException. Reading back rejects both a missing key
 * and a stored null with IllegalArgumentException, so a value written by toBundle or
 * toSavedStateHandle reads back as an equal instance.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ldf.gulli.view.domain.enums.FromScreen
import java.io.Serializable

data class SearchFragmentArgs(
    val fromScreen: FromScreen,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check comes first. An enum type fails it and takes the Serializable
        // branch, since java.lang.Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(FromScreen::class.java)) {
            result.putParcelable("fromScreen", this.fromScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FromScreen::class.java)) {
            result.putSerializable("fromScreen", this.fromScreen as Serializable)
        } else {
            throw UnsupportedOperationException(FromScreen::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same branch order as toBundle, but the value goes into a new SavedStateHandle instead.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FromScreen::class.java)) {
            result["fromScreen"] = this.fromScreen as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(FromScreen::class.java)) {
            result["fromScreen"] = this.fromScreen as Serializable
        } else {
            throw UnsupportedOperationException(FromScreen::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // Sets the class loader before reading so that a Parcelable value can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("fromScreen")) {
                throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
            } else {
                val fromScreen: FromScreen?
                if (Parcelable::class.java.isAssignableFrom(FromScreen::class.java) || Serializable::class.java.isAssignableFrom(FromScreen::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException
                    // rather than IllegalArgumentException.
                    fromScreen = bundle.get("fromScreen") as FromScreen?
                    if (fromScreen == null) {
                        throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
                    } else {
                        return SearchFragmentArgs(fromScreen)
                    }
                } else {
                    throw UnsupportedOperationException(FromScreen::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
            // Unlike fromBundle, no class loader is set here. The missing-key and null checks
            // match it.
            if (!savedStateHandle.contains("fromScreen")) {
                throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
            } else {
                val fromScreen: FromScreen?
                if (Parcelable::class.java.isAssignableFrom(FromScreen::class.java) || Serializable::class.java.isAssignableFrom(FromScreen::class.java)) {
                    fromScreen = savedStateHandle.get<FromScreen>("fromScreen")
                    if (fromScreen == null) {
                        throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
                    } else {
                        return SearchFragmentArgs(fromScreen)
                    }
                } else {
                    throw UnsupportedOperationException(FromScreen::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }
}
