/*
 * Carries the single required navigation argument linkMore. It converts that argument to and from
 * a Bundle or a SavedStateHandle under the same key. Both readers throw IllegalArgumentException
 * for a missing key or a null value, so a built instance always holds a non-null string.
 */
package app.playlist2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PlaylistVideoFragmentArgs(
    val linkMore: String
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("linkMore", linkMore)
        }
    }

    /**
     * Uses the same key as toBundle, so fromSavedStateHandle can read the value back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("linkMore", linkMore)
        }
    }

    companion object {
        @Suppress("UNUSED")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaylistVideoFragmentArgs {
            // Sets the loader the Bundle uses when it unparcels values, before any read.
            bundle.setClassLoader(PlaylistVideoFragmentArgs::class.java.classLoader)
            val __linkMore : String?
            if (bundle.containsKey("linkMore")) {
                __linkMore = bundle.getString("linkMore")
                // containsKey is true even when the stored value is null, so null is checked
                // separately.
                if (__linkMore == null) {
                    throw IllegalArgumentException("Argument \"linkMore\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"linkMore\" is missing and does not have an android:defaultValue")
            }
            return PlaylistVideoFragmentArgs(__linkMore)
        }

        @Suppress("UNUSED")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlaylistVideoFragmentArgs {
            val __linkMore : String?
            if (savedStateHandle.contains("linkMore")) {
                __linkMore = savedStateHandle.get<String?>("linkMore")
                if (__linkMore == null) {
                    throw IllegalArgumentException("Argument \"linkMore\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"linkMore\" is missing and does not have an android:defaultValue")
            }
            return PlaylistVideoFragmentArgs(__linkMore)
        }
    }
}
