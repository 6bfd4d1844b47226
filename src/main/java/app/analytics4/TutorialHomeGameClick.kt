package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

data object TutorialHomeGameClick : Destination(value = "action_jeu") {
  @JvmField
  val CREATOR: Parcelable.Creator<TutorialHomeGameClick> = TutorialHomeGameClickCreator()

  override fun describeContents(): Int = 0

  /**
   * Writes the single int that TutorialHomeGameClickCreator consumes, so the two must stay
   * matched.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
