/*
 * Restores the TutorialHomeGameClick singleton from a parcel; the one int marker is read and
 * dropped, keeping the parcel cursor in step.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class TutorialHomeGameClickCreator : Parcelable.Creator<TutorialHomeGameClick> {
  public override fun createFromParcel(parcel: Parcel): TutorialHomeGameClick {
    // Consume the marker written by writeToParcel.
    parcel.readInt()
    return TutorialHomeGameClick
  }

  public override fun newArray(size: Int): Array<TutorialHomeGameClick?> = arrayOfNulls(size)
}
