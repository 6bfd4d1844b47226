package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.OnboardingScreen

data object CreateAccount : OnboardingScreen(value = "creation_de_compte") {
  @JvmField
  val CREATOR: Parcelable.Creator<CreateAccount> = CreateAccountCreator()

  override fun describeContents(): Int = 0

  /**
   * CreateAccountCreator consumes this one int, so adding fields here requires reading them there
   * too.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
