/*
 * Turns a parcel back into the SplashScreen singleton, consuming one int to mirror the single
 * write in writeToParcel.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class SplashScreenCreator : Parcelable.Creator<SplashScreen> {
  public override fun createFromParcel(parcel: Parcel): SplashScreen {
    // Consume the marker written by writeToParcel.
    parcel.readInt()
    return SplashScreen
  }

  public override fun newArray(size: Int): Array<SplashScreen?> = arrayOfNulls(size)
}
