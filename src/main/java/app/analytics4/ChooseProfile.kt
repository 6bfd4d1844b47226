package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.OnboardingScreen

data object ChooseProfile : OnboardingScreen(value = "choix_du_profil") {
  @JvmField
  val CREATOR: Parcelable.Creator<ChooseProfile> = ChooseProfileCreator()

  override fun describeContents(): Int = 0

  /**
   * ChooseProfileCreator reads back exactly this one int, so changing the layout breaks both
   * sides.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
