/*
 * Singleton OnboardingScreen built with "identifiez_vous", parcelled as one int.
 */
package app.analytics4

import app.analytics4.PianoAnalytics.OnboardingScreen
import android.os.Parcel
import android.os.Parcelable

data object IdentifyYourself : OnboardingScreen("identifiez_vous") {
  @JvmField
  val CREATOR: Parcelable.Creator<IdentifyYourself> = IdentifyYourselfCreator()

  /**
   * Returns 0 because nothing written holds a file descriptor.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // presence marker; the object carries no state
    dest.writeInt(1)
  }
}
