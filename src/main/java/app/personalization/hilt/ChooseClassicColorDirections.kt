/*
 * Carries a Theme and its list of colours to the goToChooseClassicColor action, writing them into
 * a Bundle under "theme" and "themeColors". The arguments getter builds a fresh Bundle on every
 * read.
 */
package app.personalization.hilt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.ThemeColor
import java.io.Serializable
import java.util.Arrays

class ChooseClassicColorDirections(val theme: Theme, val themeColors: Array<ThemeColor>) :
  NavDirections {
  override val actionId: Int = R.id.goToChooseClassicColor

  override val arguments: Bundle
    get() {
    val result = Bundle()
    // The check runs on the declared Theme class, not on the instance, so the same branch is taken
    // on every call. A Theme that is neither Parcelable nor Serializable throws only when
    // arguments is read.
    if (Parcelable::class.java.isAssignableFrom(Theme::class.java)) {
      result.putParcelable("theme", this.theme as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Theme::class.java)) {
      result.putSerializable("theme", this.theme as Serializable)
    } else {
      throw UnsupportedOperationException(Theme::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The array goes in as-is, so ThemeColor has to be Parcelable for this line to compile.
    result.putParcelableArray("themeColors", this.themeColors)
    return result
  }

  override fun hashCode(): Int {
    var result = theme.hashCode()
    // Worked example: a theme hash of 2 and an array content hash of 5 give 31 * 2 + 5 = 67.
    result = 31 * result + Arrays.hashCode(themeColors)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ChooseClassicColorDirections) return false
    if (this.theme != other.theme) return false
    // array compared by reference
    if (this.themeColors != other.themeColors) return false
    return true
  }

  override fun toString(): String = "GoToChooseClassicColor(theme=" + theme + ", themeColors=" +
      Arrays.toString(themeColors) + ")"
}
