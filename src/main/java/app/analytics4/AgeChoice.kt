/*
 * Singleton OnboardingScreen built with "choix_de_l_age"; writeToParcel sends one int, so only the
 * object's identity crosses the Parcel.
 */
package app.analytics4

import app.analytics4.PianoAnalytics.OnboardingScreen
import android.os.Parcel
import android.os.Parcelable

data object AgeChoice : OnboardingScreen("choix_de_l_age") {
  @JvmField
  val CREATOR: Parcelable.Creator<AgeChoice> = AgeChoiceCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // presence marker; the object carries no state
    dest.writeInt(1)
  }
}
