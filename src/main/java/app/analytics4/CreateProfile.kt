/*
 * Singleton onboarding screen that writes one int when parcelled; CreateProfileCreator consumes it
 * and hands back this same instance.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

public data object CreateProfile : PianoAnalytics.OnboardingScreen("creation_de_profil") {
  @JvmField
  public val CREATOR: Parcelable.Creator<CreateProfile> = CreateProfileCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}
