/*
 * Unparcels the ChooseProfile singleton by reading its marker int and handing back the existing
 * object.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class ChooseProfileCreator : Parcelable.Creator<ChooseProfile> {
  public override fun createFromParcel(parcel: Parcel): ChooseProfile {
    // Consume the marker written by writeToParcel.
    parcel.readInt()
    return ChooseProfile
  }

  /**
   * Every slot of the new array starts null.
   */
  public override fun newArray(size: Int): Array<ChooseProfile?> = arrayOfNulls(size)
}
