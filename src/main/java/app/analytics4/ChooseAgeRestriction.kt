package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

data object ChooseAgeRestriction : Destination(value = "choix_restriction_age") {
  @JvmField
  val CREATOR: Parcelable.Creator<ChooseAgeRestriction> = ChooseAgeRestrictionCreator()

  override fun describeContents(): Int = 0

  /**
   * Writes one int that ChooseAgeRestrictionCreator reads and discards, so keep both sides in
   * step.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
