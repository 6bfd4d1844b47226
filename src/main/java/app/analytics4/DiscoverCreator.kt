/*
 * Restores Discover from a parcel by consuming its one int marker and returning the same
 * singleton.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class DiscoverCreator : Parcelable.Creator<Discover> {
    override fun createFromParcel(parcel: Parcel): Discover? {
        parcel.readInt()
        return Discover
    }

    override fun newArray(size: Int): Array<Discover?> {
        return arrayOfNulls(size = size)
    }
}
