package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

data object TutorialParentalClick : Destination(value = "action_espace_parent") {
  @JvmField
  val CREATOR: Parcelable.Creator<TutorialParentalClick> = TutorialParentalClickCreator()

  override fun describeContents(): Int = 0

  /**
   * Writes the int that TutorialParentalClickCreator reads and discards, so keep the two in step.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
