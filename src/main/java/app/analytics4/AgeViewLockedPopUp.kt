/*
 * Singleton OnboardingScreen built with "pop_up_age_verrouille", parcelled as a single int.
 */
package app.analytics4

import app.analytics4.PianoAnalytics.OnboardingScreen
import android.os.Parcel
import android.os.Parcelable

data object AgeViewLockedPopUp : OnboardingScreen("pop_up_age_verrouille") {
  @JvmField
  val CREATOR: Parcelable.Creator<AgeViewLockedPopUp> = AgeViewLockedPopUpCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // presence marker; the object carries no state
    dest.writeInt(1)
  }
}
