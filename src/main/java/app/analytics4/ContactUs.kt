/*
 * Singleton destination whose parcel holds one int, which ContactUsCreator reads and discards
 * before returning this same object.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

public data object ContactUs : PianoAnalytics.Destination("nous_contacter") {
  @JvmField
  public val CREATOR: Parcelable.Creator<ContactUs> = ContactUsCreator()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}
