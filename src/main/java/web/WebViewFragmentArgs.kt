/*
 * Holds the single required WebViewParams argument under the key "params" and converts it to and
 * from a Bundle and a SavedStateHandle. Writing prefers Parcelable over Serializable, and reading
 * accepts either. A missing key or a stored null fails with IllegalArgumentException, and a params
 * class that is neither kind fails with UnsupportedOperationException.
 */
package web

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ldf.solrevex.view.domain.model.WebViewParams

import java.io.Serializable

/**
 * Being a data class, equality and copies come entirely from params.
 */
data class WebViewFragmentArgs(
  val params: WebViewParams,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the instance, so every call takes the same branch;
    // Parcelable wins if both interfaces apply.
    if (Parcelable::class.java.isAssignableFrom(WebViewParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WebViewParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(WebViewParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and the same type order as toBundle, so either result can be read back by
   * the matching from method.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(WebViewParams::class.java)) {
      result.set("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WebViewParams::class.java)) {
      result.set("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(WebViewParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // The class loader is set before any read so that a Parcelable params can be rebuilt from
      // this app's classes.
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      val __params : WebViewParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(WebViewParams::class.java) ||
            Serializable::class.java.isAssignableFrom(WebViewParams::class.java)) {
          // Both stored forms come back through the untyped get and are cast to WebViewParams.
          __params = bundle.get("params") as WebViewParams?
        } else {
          throw UnsupportedOperationException(WebViewParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected separately from a missing key, with its own
        // message.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__params)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      val __params : WebViewParams?
      if (savedStateHandle.contains("params")) {
        if (Parcelable::class.java.isAssignableFrom(WebViewParams::class.java) ||
            Serializable::class.java.isAssignableFrom(WebViewParams::class.java)) {
          // SavedStateHandle keeps the value as stored, so a typed get is enough here and no class
          // loader is set.
          __params = savedStateHandle.get<WebViewParams?>("params")
        } else {
          throw UnsupportedOperationException(WebViewParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__params)
    }
  }
}
