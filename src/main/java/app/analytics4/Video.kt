/*
 * Declares the Video destination singleton, which is parcelled as a single int marker because it
 * holds no state.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

public data object Video : PianoAnalytics.Destination("video") {
  @JvmField
  public val CREATOR: Parcelable.Creator<Video> = VideoCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}
