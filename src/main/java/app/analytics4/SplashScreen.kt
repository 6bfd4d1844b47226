package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.OnboardingScreen

data object SplashScreen : OnboardingScreen(value = "splash_screen") {
  @JvmField
  val CREATOR: Parcelable.Creator<SplashScreen> = SplashScreenCreator()

  override fun describeContents(): Int = 0

  /**
   * SplashScreenCreator consumes this single int, so the write and read layouts must stay
   * identical.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
