/*
 * Parcel creator for the ChildProfile object; the int it reads is discarded, so any value restores
 * the same instance.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class ChildProfileCreator : Parcelable.Creator<ChildProfile> {
  override fun createFromParcel(
    parcel: Parcel
  ): ChildProfile {
    // presence marker written by writeToParcel
    parcel.readInt()
    return ChildProfile
  }

  override fun newArray(
    size: Int
  ): Array<ChildProfile?> = arrayOfNulls(size)
}
