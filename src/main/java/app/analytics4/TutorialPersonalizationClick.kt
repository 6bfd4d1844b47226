/*
 * Singleton destination that parcels as a single int; TutorialPersonalizationClickCreator reads
 * that int back and returns this same object unchanged.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

public data object TutorialPersonalizationClick :
    PianoAnalytics.Destination("action_personnalise_ton_app") {
  @JvmField
  public val CREATOR: Parcelable.Creator<TutorialPersonalizationClick> =
      TutorialPersonalizationClickCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}
