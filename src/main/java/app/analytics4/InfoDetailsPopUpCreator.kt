/*
 * Reads a parcelled InfoDetailsPopUp by skipping its single int and returning the singleton;
 * newArray gives nulls of the requested length.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class InfoDetailsPopUpCreator : Parcelable.Creator<InfoDetailsPopUp> {
  override fun createFromParcel(parcel: Parcel): InfoDetailsPopUp {
    // presence marker written by writeToParcel
    parcel.readInt()
    return InfoDetailsPopUp
  }

  override fun newArray(size: Int): Array<InfoDetailsPopUp?> = arrayOfNulls(size)
}
