/*
 * Unparcels LoginDestination by skipping its one int and returning the singleton, so no copy is
 * ever made.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class LoginCreator : Parcelable.Creator<LoginDestination> {
    override fun createFromParcel(parcel: Parcel): LoginDestination {
        parcel.readInt()
        return LoginDestination
    }

    override fun newArray(size: Int): Array<LoginDestination?> {
        return arrayOfNulls(size)
    }
}
