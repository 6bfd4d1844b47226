/*
 * Holds one required, non-null playlist "code" as navigation arguments and moves it in and out of
 * a Bundle or a SavedStateHandle under the key "code". The two factories return an instance only
 * when the key is present and its value is non-null, and throw IllegalArgumentException otherwise.
 */
package app.playlist

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PlaylistAudioFragmentArgs(
    val code: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("code", this.code)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["code"] = this.code
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaylistAudioFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = PlaylistAudioFragmentArgs::class.java.classLoader
            val code: String?
            if (bundle.containsKey("code")) {
                code = bundle.getString("code")
                if (code != null) {
                    return PlaylistAudioFragmentArgs(code)
                }
                throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
            }
            throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlaylistAudioFragmentArgs {
            val code: String?
            if (savedStateHandle.contains("code")) {
                code = savedStateHandle["code"]
                if (code != null) {
                    return PlaylistAudioFragmentArgs(code)
                }
                throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
            }
            throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
        }
    }
}
