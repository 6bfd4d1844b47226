/*
 * Singleton Destination built with "apercu"; the parcel carries one int, and PreviewCreator
 * returns this same object when reading.
 */
package app.analytics4

import app.analytics4.PianoAnalytics.Destination
import android.os.Parcel
import android.os.Parcelable

data object Preview : Destination("apercu") {
  @JvmField
  val CREATOR: Parcelable.Creator<Preview> = PreviewCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // presence marker; the object carries no state
    dest.writeInt(1)
  }
}
