/*
 * Carries a Theme and an optional ThemeColor to the goToThemePreview action, writing them into a
 * Bundle under "theme" and "themeColor". Equality and hashing use both fields.
 */
package app.personalization.hilt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.ThemeColor
import java.io.Serializable

class ThemePreviewDirections(val theme: Theme, val themeColor: ThemeColor?) : NavDirections
    {
  override val actionId: Int = R.id.goToThemePreview

  override val arguments: Bundle
    get() {
    val result = Bundle()
    // The choice of branch depends only on the Theme class. If Theme is neither Parcelable nor
    // Serializable, reading arguments throws.
    if (Parcelable::class.java.isAssignableFrom(Theme::class.java)) {
      result.putParcelable("theme", this.theme as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Theme::class.java)) {
      result.putSerializable("theme", this.theme as Serializable)
    } else {
      throw UnsupportedOperationException(Theme::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The nullable casts let a null themeColor be stored under the key. Unlike theme, a ThemeColor
    // class that is neither Parcelable nor Serializable leaves the key out without throwing.
    if (Parcelable::class.java.isAssignableFrom(ThemeColor::class.java)) {
      result.putParcelable("themeColor", this.themeColor as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ThemeColor::class.java)) {
      result.putSerializable("themeColor", this.themeColor as Serializable?)
    }
    return result
  }

  override fun hashCode(): Int {
    var result = theme.hashCode()
    // Kotlin's hashCode on a nullable value returns 0 for null, so a null colour with a theme hash
    // of 3 gives 93.
    result = 31 * result + themeColor.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ThemePreviewDirections) return false
    if (this.theme != other.theme) return false
    if (this.themeColor != other.themeColor) return false
    return true
  }

  override fun toString(): String =
      "GoToThemePreview(theme=" + theme + ", themeColor=" + themeColor + ")"
}
