/*
 * Singleton PageChapterType built with "page_selection_age"; its parcel form is one int, matching
 * the single read in DrabeRaCreator.
 */
package app.analytics4

import app.analytics4.PianoAnalytics.PageChapterType
import android.os.Parcel
import android.os.Parcelable

data object DrabeRa : PageChapterType("page_selection_age") {
  @JvmField
  val CREATOR: Parcelable.Creator<DrabeRa> = DrabeRaCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // presence marker; the object carries no state
    dest.writeInt(1)
  }
}
