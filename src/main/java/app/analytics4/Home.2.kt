/*
 * Singleton OnboardingScreen named Home, built with "accueil"; parcelling writes one int and
 * reading goes through Home2Creator.
 */
package app.analytics4

import app.analytics4.PianoAnalytics.OnboardingScreen
import android.os.Parcel
import android.os.Parcelable

data object Home : OnboardingScreen("accueil") {
  @JvmField
  val CREATOR: Parcelable.Creator<Home> = Home2Creator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // presence marker; the object carries no state
    dest.writeInt(1)
  }
}
