/*
 * Reads a parcelled Preview: the int is consumed but never checked, and the Preview singleton
 * comes back.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class PreviewCreator : Parcelable.Creator<Preview> {
  override fun createFromParcel(parcel: Parcel): Preview {
    // presence marker written by writeToParcel
    parcel.readInt()
    return Preview
  }

  override fun newArray(size: Int): Array<Preview?> = arrayOfNulls(size)
}
