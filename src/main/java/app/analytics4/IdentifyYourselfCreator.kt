/*
 * Restores IdentifyYourself from a Parcel: reading the one int keeps the parcel position aligned
 * for any data after it, then the singleton is returned.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class IdentifyYourselfCreator : Parcelable.Creator<IdentifyYourself> {
  override fun createFromParcel(parcel: Parcel): IdentifyYourself {
    // presence marker written by writeToParcel
    parcel.readInt()
    return IdentifyYourself
  }

  override fun newArray(size: Int): Array<IdentifyYourself?> = arrayOfNulls(size)
}
