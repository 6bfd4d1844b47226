package app.analytics4

import android.os.Parcel
import android.os.Parcelable

data object Video : PageChapterType(value = "video") {
  @JvmField
  val CREATOR: Parcelable.Creator<Video> = VideoCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
