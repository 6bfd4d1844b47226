/*
 * Singleton destination that writes one int when parcelled; AppDestinationCreator reads it back
 * and returns this same object.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

public data object ChooseTheme : PianoAnalytics.Destination("choix_theme") {
  @JvmField
  public val CREATOR: Parcelable.Creator<ChooseTheme> = AppDestinationCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}
