/*
 * Singleton Destination built with "revenir_au_theme_par_defaut"; parcelled as one int and read
 * back by ReturnToDefaultThemeCreator.
 */
package app.analytics4

import app.analytics4.PianoAnalytics.Destination
import android.os.Parcel
import android.os.Parcelable

data object ReturnToDefaultTheme : Destination("revenir_au_theme_par_defaut") {
  @JvmField
  val CREATOR: Parcelable.Creator<ReturnToDefaultTheme> = ReturnToDefaultThemeCreator()

  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // presence marker; the object carries no state
    dest.writeInt(1)
  }
}
