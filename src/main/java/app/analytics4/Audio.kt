/*
 * Singleton PageChapterType built with "audio"; writeToParcel emits one int and AudioCreator reads
 * it back into the same object.
 */
package app.analytics4

import app.analytics4.PianoAnalytics.PageChapterType
import android.os.Parcel
import android.os.Parcelable

data object Audio : PageChapterType("audio") {
  @JvmField
  val CREATOR: Parcelable.Creator<Audio> = AudioCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // presence marker; the object carries no state
    dest.writeInt(1)
  }
}
