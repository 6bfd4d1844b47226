/*
 * Singleton onboarding screen that parcels as a single int; TutorialChooseAvatarCreator consumes
 * that int and returns this same object again.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

public data object TutorialChooseAvatar :
    PianoAnalytics.OnboardingScreen("tutoriel_choix_de_l_avatar") {
  @JvmField
  public val CREATOR: Parcelable.Creator<TutorialChooseAvatar> = TutorialChooseAvatarCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}
