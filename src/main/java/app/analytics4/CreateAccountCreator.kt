/*
 * Restores the CreateAccount singleton; the marker value is read but never checked, so any int
 * yields the same object.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class CreateAccountCreator : Parcelable.Creator<CreateAccount> {
  public override fun createFromParcel(parcel: Parcel): CreateAccount {
    // Consume the marker written by writeToParcel.
    parcel.readInt()
    return CreateAccount
  }

  public override fun newArray(size: Int): Array<CreateAccount?> = arrayOfNulls(size)
}
