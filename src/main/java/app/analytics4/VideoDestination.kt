package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.PageChapterType

data object VideoDestination : PageChapterType(value = "video") {
  @JvmField
  val CREATOR: Parcelable.Creator<VideoDestination> = VideoDestinationCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
