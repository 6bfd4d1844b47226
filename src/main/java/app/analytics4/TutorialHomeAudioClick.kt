package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

data object TutorialHomeAudioClick : Destination(value = "action_audio") {
  @JvmField
  val CREATOR: Parcelable.Creator<TutorialHomeAudioClick> = TutorialHomeAudioClickCreator()

  /**
   * Returns zero because only a plain int is parceled, with no file descriptors.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
