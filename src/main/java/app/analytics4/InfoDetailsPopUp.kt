/*
 * Singleton OnboardingScreen built with "pop_up_info_details"; its whole parcel form is one int.
 */
package app.analytics4

import app.analytics4.PianoAnalytics.OnboardingScreen
import android.os.Parcel
import android.os.Parcelable

data object InfoDetailsPopUp : OnboardingScreen("pop_up_info_details") {
  @JvmField
  val CREATOR: Parcelable.Creator<InfoDetailsPopUp> = InfoDetailsPopUpCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // presence marker; the object carries no state
    dest.writeInt(1)
  }
}
