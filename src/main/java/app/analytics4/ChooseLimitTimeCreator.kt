/*
 * Restores ChooseLimitTime from a parcel; reading exactly one int keeps later reads aligned with
 * what writeToParcel wrote.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class ChooseLimitTimeCreator : Parcelable.Creator<ChooseLimitTime> {
  public override fun createFromParcel(parcel: Parcel): ChooseLimitTime {
    // Consume the marker written by writeToParcel.
    parcel.readInt()
    return ChooseLimitTime
  }

  public override fun newArray(size: Int): Array<ChooseLimitTime?> = arrayOfNulls(size)
}
