/*
 * Restores Profile from a Parcel; reading the int keeps the parcel in step with writeToParcel,
 * which wrote exactly one.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class ProfileCreator : Parcelable.Creator<Profile> {
  override fun createFromParcel(parcel: Parcel): Profile {
    // presence marker written by writeToParcel
    parcel.readInt()
    return Profile
  }

  override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
}
