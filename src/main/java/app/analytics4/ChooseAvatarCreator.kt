/*
 * Unparcels the ChooseAvatar singleton by reading one int, so the parcel position moves past the
 * marker writeToParcel stored.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class ChooseAvatarCreator : Parcelable.Creator<ChooseAvatar> {
  public override fun createFromParcel(parcel: Parcel): ChooseAvatar {
    // Consume the marker written by writeToParcel.
    parcel.readInt()
    return ChooseAvatar
  }

  public override fun newArray(size: Int): Array<ChooseAvatar?> = arrayOfNulls(size)
}
