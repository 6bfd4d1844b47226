/*
 * Parcel reader for ReturnToDefaultTheme: one int is consumed to match writeToParcel and then
 * ignored, so the singleton is returned whatever value it holds.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class ReturnToDefaultThemeCreator : Parcelable.Creator<ReturnToDefaultTheme> {
  override fun createFromParcel(parcel: Parcel): ReturnToDefaultTheme {
    // presence marker written by writeToParcel
    parcel.readInt()
    return ReturnToDefaultTheme
  }

  override fun newArray(size: Int): Array<ReturnToDefaultTheme?> = arrayOfNulls(size)
}
