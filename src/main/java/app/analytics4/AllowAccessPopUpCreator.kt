/*
 * Parcel creator for AllowAccessPopUp: it skips one int and returns that object, and newArray
 * yields an all-null array of the given size.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class AllowAccessPopUpCreator : Parcelable.Creator<AllowAccessPopUp> {
  override fun createFromParcel(
    parcel: Parcel
  ): AllowAccessPopUp {
    // presence marker written by writeToParcel
    parcel.readInt()
    return AllowAccessPopUp
  }

  override fun newArray(
    size: Int
  ): Array<AllowAccessPopUp?> = arrayOfNulls(size)
}
