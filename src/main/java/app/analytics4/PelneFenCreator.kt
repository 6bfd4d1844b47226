/*
 * Rebuilds PelneFen by discarding the one int it parcelled; a size of 0 passed to newArray gives
 * an empty array.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class PelneFenCreator : Parcelable.Creator<PelneFen> {
  override fun createFromParcel(parcel: Parcel): PelneFen {
    // presence marker written by writeToParcel
    parcel.readInt()
    return PelneFen
  }

  override fun newArray(size: Int): Array<PelneFen?> = arrayOfNulls(size)
}
