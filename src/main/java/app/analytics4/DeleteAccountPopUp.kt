/*
 * Singleton onboarding screen that parcels as one int; DeleteAccountPopUpCreator reads that int
 * and returns this same object on unparcelling.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

public data object DeleteAccountPopUp :
    PianoAnalytics.OnboardingScreen("pop_up_supprimer_compte") {
  @JvmField
  public val CREATOR: Parcelable.Creator<DeleteAccountPopUp> = DeleteAccountPopUpCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}
