package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.OnboardingScreen

data object SearchResult : OnboardingScreen(value = "resultat_recherche") {
  @JvmField
  val CREATOR: Parcelable.Creator<SearchResult> = SearchResultCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
