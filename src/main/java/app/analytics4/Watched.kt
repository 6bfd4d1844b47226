/*
 * Singleton OnboardingScreen built with "historique_de_consommation", parcelled as one int through
 * WatchedCreator.
 */
package app.analytics4

import app.analytics4.PianoAnalytics.OnboardingScreen
import android.os.Parcel
import android.os.Parcelable

data object Watched : OnboardingScreen("historique_de_consommation") {
  @JvmField
  val CREATOR: Parcelable.Creator<Watched> = WatchedCreator()

  override fun describeContents(): Int = 0

  /**
   * The flags are ignored; every write is the same single int.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // presence marker; the object carries no state
    dest.writeInt(1)
  }
}
