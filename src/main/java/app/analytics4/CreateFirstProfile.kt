package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.OnboardingScreen

data object CreateFirstProfile : OnboardingScreen(value = "creation_du_premier_profil") {
  @JvmField
  val CREATOR: Parcelable.Creator<CreateFirstProfile> = CreateFirstProfileCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
