/*
 * Describes navigation to the theme preview destination. actionId names the target, and arguments
 * packs the theme and the optional colour into a new Bundle on each access.
 */
package app.ui.classiccolor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.ThemeColor
import java.io.Serializable

public class GoToThemePreviewAction(
  public val theme: Theme,
  public val themeColor: ThemeColor?,
) : NavDirections {
  public override val actionId: Int
    get() = R.id.goToThemePreview

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Theme::class.java)) {
        result.putParcelable("theme", this.theme as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Theme::class.java)) {
        result.putSerializable("theme", this.theme as Serializable)
      } else {
        throw UnsupportedOperationException(Theme::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike the theme, a colour class that is neither Parcelable nor Serializable is left out
      // of the bundle without an error; a null colour is stored under its key as null.
      if (Parcelable::class.java.isAssignableFrom(ThemeColor::class.java)) {
        result.putParcelable("themeColor", this.themeColor as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ThemeColor::class.java)) {
        result.putSerializable("themeColor", this.themeColor as Serializable?)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as GoToThemePreviewAction

    if (theme != other.theme) return false
    if (themeColor != other.themeColor) return false

    return true
  }

  /**
   * A null colour adds 0, so the hash is then 31 times the theme hash; this matches equals, which
   * compares both fields.
   */
  public override fun hashCode(): Int {
    var result = theme.hashCode()
    result = 31 * result + (themeColor?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "GoToThemePreview(theme=$theme" +
        ", themeColor=$themeColor" +
        ")"
  }
}
