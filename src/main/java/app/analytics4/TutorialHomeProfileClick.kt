package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

data object TutorialHomeProfileClick : Destination(value = "action_profil") {
  @JvmField
  val CREATOR: Parcelable.Creator<TutorialHomeProfileClick> = TutorialHomeProfileClickCreator()

  override fun describeContents(): Int = 0

  /**
   * Writes one int that TutorialHomeProfileClickCreator reads and discards, so both sides must
   * match.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
