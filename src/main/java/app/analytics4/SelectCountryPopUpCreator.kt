/*
 * Restores SelectCountryPopUp from a parcel by skipping its single int marker; the shared object
 * itself is returned.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class SelectCountryPopUpCreator : Parcelable.Creator<SelectCountryPopUp> {
  public override fun createFromParcel(parcel: Parcel): SelectCountryPopUp {
    // Consume the marker written by writeToParcel.
    parcel.readInt()
    return SelectCountryPopUp
  }

  public override fun newArray(size: Int): Array<SelectCountryPopUp?> = arrayOfNulls(size)
}
