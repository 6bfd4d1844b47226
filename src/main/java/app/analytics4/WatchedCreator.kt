/*
 * Unparcels Watched by discarding the one int it reads and returning the single Watched object,
 * never a copy.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class WatchedCreator : Parcelable.Creator<Watched> {
    override fun createFromParcel(parcel: Parcel): Watched {
        parcel.readInt()
        return Watched
    }

    override fun newArray(size: Int): Array<Watched?> {
        return arrayOfNulls(size)
    }
}
