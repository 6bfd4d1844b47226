/*
 * Converts RegisterFragmentArgs' single fromApp flag to and from a Bundle or a SavedStateHandle,
 * always under the key fromApp.
 */
package app.navigation3

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RegisterFragmentArgs(
    val fromApp: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putBoolean("fromApp", fromApp)
        }
    }

    @Suppress("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            this["fromApp"] = fromApp
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            // The class loader is set before any read so that the bundle unpacks its contents with
            // this class's loader.
            bundle.setClassLoader(RegisterFragmentArgs::class.java.classLoader)
            return RegisterFragmentArgs(
                if (bundle.containsKey("fromApp")) bundle.getBoolean("fromApp") else false
            )
        }

        @JvmStatic
        @Suppress("RestrictedApi")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterFragmentArgs {
            // A missing key gives false, matching the constructor default, while a key that is
            // present with a null value is rejected with IllegalArgumentException.
            val fromApp = if (savedStateHandle.contains("fromApp")) {
                savedStateHandle.get<Boolean>("fromApp") ?: throw IllegalArgumentException("Argument \"fromApp\" of type boolean does not support null values")
            } else false
            return RegisterFragmentArgs(fromApp)
        }
    }
}
