/*
 * Singleton onboarding screen that parcels as one int; TutorialDrabeRaCreator reads it and returns
 * this same object.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

public data object TutorialDrabeRa :
    PianoAnalytics.OnboardingScreen("tutoriel_age_selector") {
  @JvmField
  public val CREATOR: Parcelable.Creator<TutorialDrabeRa> = TutorialDrabeRaCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}
