/*
 * Holds the two navigation arguments of the watched-list screen and converts them to and from a
 * Bundle or a SavedStateHandle. Both writers store the same keys, contentType and title, and both
 * readers look up exactly those keys, so a key renamed in one method must be renamed in all four.
 * The readers reject a missing key and a null value with separate messages. The class check on
 * ContentType is made the same way in every method, so writing and reading agree on whether it can
 * be stored at all.
 */
package app.presentation2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ldf.gulli.view.domain.enums.ContentType
import java.io.Serializable

/**
 * Both properties are non-null, so the readers must fail rather than build an instance from an
 * absent or null value.
 */
data class WatchedListFragmentArgs(
    val contentType: ContentType,
    val title: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a ContentType that implements both is
        // stored as Parcelable. The check is on the class, not the value, so every instance takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
            result.putParcelable("contentType", this.contentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
            result.putSerializable("contentType", this.contentType as Serializable) 
        } else {
            // This is reached only when ContentType implements neither interface; the Bundle built
            // so far is discarded.
            throw UnsupportedOperationException(
                ContentType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putString("title", this.title) 
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
            result.set("contentType", this.contentType as Parcelable) 
        } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
            result.set("contentType", this.contentType as Serializable) 
        } else {
            throw UnsupportedOperationException(
                ContentType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WatchedListFragmentArgs {
            // The class loader is set before any value is read, so a custom Parcelable or
            // Serializable ContentType can be rebuilt with the app's classes.
            bundle.setClassLoader(WatchedListFragmentArgs::class.java.classLoader)
            val __contentType : ContentType?
            if (bundle.containsKey("contentType")) {
                if (Parcelable::class.java.isAssignableFrom(ContentType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
                    // A value of another class under this key makes the cast throw
                    // ClassCastException instead of the IllegalArgumentException below.
                    __contentType = bundle.get("contentType") as ContentType?
                    if (__contentType == null) {
                        throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ContentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // getString also yields null when the stored value is not a String, so a wrongly
                // typed title ends in the null-value error.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // Example: fromBundle(WatchedListFragmentArgs(ContentType.VIDEO, "Videos").toBundle())
            // passes every check. It returns an instance equal to the one written, since equality
            // of this data class compares both properties.
            return WatchedListFragmentArgs(__contentType, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WatchedListFragmentArgs {
            val __contentType : ContentType?
            if (savedStateHandle.contains("contentType")) {
                if (Parcelable::class.java.isAssignableFrom(ContentType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
                    __contentType = savedStateHandle.get<ContentType?>("contentType")
                    if (__contentType == null) {
                        throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ContentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                // The indexed get is a typed read into String?. A present key holding null fails
                // with the null-value message, while a missing key has already failed with the
                // missing-argument message.
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return WatchedListFragmentArgs(__contentType, __title)
        }
    }
}
