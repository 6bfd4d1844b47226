/*
 * Rebuilds ChooseTheme from a parcel by reading one int marker and returning that object, whatever
 * the marker holds.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class PlainStepCreator : Parcelable.Creator<ChooseTheme> {
  public override fun createFromParcel(parcel: Parcel): ChooseTheme {
    // Consume the marker written by writeToParcel.
    parcel.readInt()
    return ChooseTheme
  }

  public override fun newArray(size: Int): Array<ChooseTheme?> = arrayOfNulls(size)
}
