/*
 * Holds the three navigation arguments of the personalization setup screen and converts them to
 * and from a Bundle or a SavedStateHandle, using the property names as keys. Each reader falls
 * back to false or -1 when a key is absent, which matches the constructor defaults. A writer's
 * output read back by the matching reader gives equal arguments. Only the SavedStateHandle reader
 * has to deal with a key that is present but holds null, and it rejects that case.
 */
package app.personalization

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments passed to PersonalizationSetupFragment.
 */
data class PersonalizationSetupFragmentArgs(
    val withSharedElement: Boolean = false,
    val revealX: Int = -1,
    val revealY: Int = -1
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("withSharedElement", this.withSharedElement)
        result.putInt("revealX", this.revealX)
        result.putInt("revealY", this.revealY)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("withSharedElement", this.withSharedElement)
        result.set("revealX", this.revealX)
        result.set("revealY", this.revealY)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalizationSetupFragmentArgs {
            // This class's loader is set on the bundle before any key is read.
            bundle.setClassLoader(PersonalizationSetupFragmentArgs::class.java.classLoader)
            // A missing key gives the constructor default, so an empty bundle yields (false, -1,
            // -1).
            val withSharedElement: Boolean = if (bundle.containsKey("withSharedElement")) {
                bundle.getBoolean("withSharedElement")
            } else false
            val revealX = if (bundle.containsKey("revealX")) bundle.getInt("revealX") else -1
            val revealY = if (bundle.containsKey("revealY")) bundle.getInt("revealY") else -1
            return PersonalizationSetupFragmentArgs(withSharedElement, revealX, revealY)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            PersonalizationSetupFragmentArgs {
            // Nullable because a present key may map to null; only an absent key gets the default
            // false.
            val withSharedElement: Boolean? = if (savedStateHandle.contains("withSharedElement")) {
                savedStateHandle["withSharedElement"]
            } else false
            // A stored null is treated as an error and is not replaced by the default.
            if (withSharedElement == null) {
                throw IllegalArgumentException(
                    "Argument \"withSharedElement\" of type boolean does not support null values"
                        .trimIndent()
                )
            }
            // Same pattern as above: an absent key gives -1, and a present key holding null throws
            // below.
            val revealX: Int? = if (savedStateHandle.contains("revealX")) {
                savedStateHandle["revealX"]
            } else -1
            if (revealX == null) {
                throw IllegalArgumentException(
                    "Argument \"revealX\" of type integer does not support null values"
                        .trimIndent()
                )
            }
            val revealY: Int? = if (savedStateHandle.contains("revealY")) {
                savedStateHandle["revealY"]
            } else -1
            if (revealY == null) {
                throw IllegalArgumentException(
                    "Argument \"revealY\" of type integer does not support null values"
                        .trimIndent()
                )
            }
            // The null checks above smart-cast all three values to non-null types here.
            return PersonalizationSetupFragmentArgs(withSharedElement, revealX, revealY)
        }
    }
}
