/*
 * Unparcels Search by reading and discarding its single int, then returning the singleton.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class SearchCreator : Parcelable.Creator<Search> {
    override fun createFromParcel(parcel: Parcel): Search {
        parcel.readInt()
        return Search
    }

    override fun newArray(size: Int): Array<Search?> {
        return arrayOfNulls(size)
    }
}
