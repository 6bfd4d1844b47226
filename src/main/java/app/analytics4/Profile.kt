/*
 * Singleton Destination built with "profil"; parcelled as one int that ProfileCreator reads and
 * ignores.
 */
package app.analytics4

import app.analytics4.PianoAnalytics.Destination
import android.os.Parcel
import android.os.Parcelable

data object Profile : Destination("profil") {
  @JvmField
  val CREATOR: Parcelable.Creator<Profile> = ProfileCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // presence marker; the object carries no state
    dest.writeInt(1)
  }
}
