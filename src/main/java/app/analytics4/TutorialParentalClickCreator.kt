/*
 * Rebuilds TutorialParentalClick from parcel data; one int is read to match writeToParcel, and the
 * singleton itself comes back.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class TutorialParentalClickCreator : Parcelable.Creator<TutorialParentalClick> {
  public override fun createFromParcel(parcel: Parcel): TutorialParentalClick {
    // Consume the marker written by writeToParcel.
    parcel.readInt()
    return TutorialParentalClick
  }

  public override fun newArray(size: Int): Array<TutorialParentalClick?> = arrayOfNulls(size)
}
