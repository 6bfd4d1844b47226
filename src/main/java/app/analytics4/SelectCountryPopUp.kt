package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.OnboardingScreen

data object SelectCountryPopUp : OnboardingScreen(value = "pop_up_recherche_pays") {
  @JvmField
  val CREATOR: Parcelable.Creator<SelectCountryPopUp> = SelectCountryPopUpCreator()

  /**
   * Zero because the parcel holds only a plain int and no file descriptors.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
