/*
 * Unparcels TutorialHomeProfileClick: it reads its int marker without checking it and returns the
 * existing object, so equality holds after a round trip.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class TutorialHomeProfileClickCreator : Parcelable.Creator<TutorialHomeProfileClick> {
  public override fun createFromParcel(parcel: Parcel): TutorialHomeProfileClick {
    // Consume the marker written by writeToParcel.
    parcel.readInt()
    return TutorialHomeProfileClick
  }

  public override fun newArray(size: Int): Array<TutorialHomeProfileClick?> = arrayOfNulls(size)
}
