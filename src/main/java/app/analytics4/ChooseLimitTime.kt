package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

data object ChooseLimitTime : Destination(value = "choix_restriction_temps") {
  @JvmField
  val CREATOR: Parcelable.Creator<ChooseLimitTime> = ChooseLimitTimeCreator()

  override fun describeContents(): Int = 0

  /**
   * ChooseLimitTimeCreator reads back exactly this int, so both sides must change together.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
