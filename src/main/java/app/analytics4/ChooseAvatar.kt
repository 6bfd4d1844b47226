package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

/**
 * Stateless singleton that round-trips through ChooseAvatarCreator without losing identity.
 */
data object ChooseAvatar : Destination(value = "choix_avatar") {
  @JvmField
  val CREATOR: Parcelable.Creator<ChooseAvatar> = ChooseAvatarCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker is written; the singleton carries no state.
    dest.writeInt(1)
  }
}
