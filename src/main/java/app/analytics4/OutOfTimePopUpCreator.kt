/*
 * Parcel creator for the OutOfTimePopUp object; it consumes one int so later parcel reads stay
 * aligned, then returns that object.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class OutOfTimePopUpCreator : Parcelable.Creator<OutOfTimePopUp> {
  override fun createFromParcel(
    parcel: Parcel
  ): OutOfTimePopUp {
    // presence marker written by writeToParcel
    parcel.readInt()
    return OutOfTimePopUp
  }

  override fun newArray(
    size: Int
  ): Array<OutOfTimePopUp?> = arrayOfNulls(size)
}
