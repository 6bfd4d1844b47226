/*
 * Rebuilds AgeViewLockedPopUp from a Parcel by consuming the one int its writeToParcel wrote, then
 * handing back the same singleton.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class AgeViewLockedPopUpCreator : Parcelable.Creator<AgeViewLockedPopUp> {
  override fun createFromParcel(parcel: Parcel): AgeViewLockedPopUp {
    // presence marker written by writeToParcel
    parcel.readInt()
    return AgeViewLockedPopUp
  }

  override fun newArray(size: Int): Array<AgeViewLockedPopUp?> = arrayOfNulls(size)
}
