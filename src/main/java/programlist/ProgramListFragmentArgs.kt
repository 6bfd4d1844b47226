/*
 * Holds the program list screen's navigation arguments and moves them in and out of a Bundle or a
 * SavedStateHandle under the keys "tag", "contentType" and "title". The writers store all three
 * values. The readers fall back to "" for a missing tag and "Programmes" for a missing title, but
 * require contentType. Both readers reject a key that is present with a null value. Every method
 * throws UnsupportedOperationException when ContentType is neither Parcelable nor Serializable.
 */
package programlist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ldf.gulli.view.domain.enums.ContentType
import java.io.Serializable

/**
 * These defaults match the ones the readers use for missing keys, so leaving out tag and title
 * gives the same values either way.
 */
data class ProgramListFragmentArgs(
    val contentType: ContentType,
    val tag: String = "",
    val title: String = "Programmes"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tag", this.tag)
        // Parcelable is tested first, so a ContentType that implements both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
            result.putParcelable("contentType", this.contentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
            result.putSerializable("contentType", this.contentType as Serializable)
        } else {
            throw UnsupportedOperationException(ContentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("tag", this.tag)
        if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
            result.set("contentType", this.contentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
            result.set("contentType", this.contentType as Serializable)
        } else {
            throw UnsupportedOperationException(ContentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgramListFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal a Parcelable ContentType defined
            // among the app's own classes.
            bundle.classLoader = ProgramListFragmentArgs::class.java.classLoader
            val __tag : String
            if (bundle.containsKey("tag")) {
                __tag = bundle.getString("tag") ?: throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.")
            } else {
                __tag = ""
            }
            val __contentType : ContentType?
            if (bundle.containsKey("contentType")) {
                if (Parcelable::class.java.isAssignableFrom(ContentType::class.java) || Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
                    // Bundle.get returns the stored object, which is cast back to ContentType
                    // whichever interface it was saved under.
                    __contentType = bundle.get("contentType") as ContentType?
                } else {
                    throw UnsupportedOperationException(ContentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__contentType == null) {
                    throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
            }
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = "Programmes"
            }
            // For example, a Bundle holding only contentType gives tag "" and title "Programmes".
            // A Bundle with "title" mapped to null throws IllegalArgumentException instead.
            return ProgramListFragmentArgs(__contentType, __tag, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProgramListFragmentArgs {
            val __tag : String?
            if (savedStateHandle.contains("tag")) {
                // The handle's generic get casts the value to the declared type. Presence and
                // nullness are checked separately, so a key mapped to null throws rather than
                // taking the default.
                __tag = savedStateHandle["tag"]
                if (__tag == null) {
                    throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value")
                }
            } else {
                __tag = ""
            }
            val __contentType : ContentType?
            if (savedStateHandle.contains("contentType")) {
                if (Parcelable::class.java.isAssignableFrom(ContentType::class.java) || Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
                    __contentType = savedStateHandle["contentType"]
                } else {
                    throw UnsupportedOperationException(ContentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__contentType == null) {
                    throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                __title = "Programmes"
            }
            return ProgramListFragmentArgs(__contentType, __tag, __title)
        }
    }
}
