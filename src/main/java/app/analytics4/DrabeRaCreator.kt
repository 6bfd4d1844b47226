package app.analytics4

import android.os.Parcel
import android.os.Parcelable

/**
 * Must stay paired with DrabeRa.writeToParcel, since both sides handle exactly one int.
 */
internal class DrabeRaCreator : Parcelable.Creator<DrabeRa> {
  override fun createFromParcel(parcel: Parcel): DrabeRa {
    // presence marker written by writeToParcel
    parcel.readInt()
    return DrabeRa
  }

  override fun newArray(size: Int): Array<DrabeRa?> = arrayOfNulls(size)
}
