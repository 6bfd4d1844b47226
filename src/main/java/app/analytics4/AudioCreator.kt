/*
 * Turns a parcelled Audio back into the singleton by reading and discarding its one int.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class AudioCreator : Parcelable.Creator<Audio> {
  override fun createFromParcel(parcel: Parcel): Audio {
    // presence marker written by writeToParcel
    parcel.readInt()
    return Audio
  }

  override fun newArray(size: Int): Array<Audio?> = arrayOfNulls(size)
}
