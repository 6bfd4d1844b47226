/*
 * Unparcels CreateFirstProfile by reading one int and returning the singleton, so parcel data
 * never creates a fresh instance.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class CreateFirstProfileCreator : Parcelable.Creator<CreateFirstProfile> {
  public override fun createFromParcel(parcel: Parcel): CreateFirstProfile {
    // Consume the marker written by writeToParcel.
    parcel.readInt()
    return CreateFirstProfile
  }

  public override fun newArray(size: Int): Array<CreateFirstProfile?> = arrayOfNulls(size)
}
