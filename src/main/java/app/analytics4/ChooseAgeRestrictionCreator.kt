/*
 * Rebuilds the ChooseAgeRestriction singleton from a parcel; the object itself is returned, so
 * unparcelling never makes a second instance.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class ChooseAgeRestrictionCreator : Parcelable.Creator<ChooseAgeRestriction> {
  public override fun createFromParcel(parcel: Parcel): ChooseAgeRestriction {
    // Consume the marker written by writeToParcel.
    parcel.readInt()
    return ChooseAgeRestriction
  }

  public override fun newArray(size: Int): Array<ChooseAgeRestriction?> = arrayOfNulls(size)
}
