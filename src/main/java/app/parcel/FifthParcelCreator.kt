/*
 * Rebuilds a FifthParcel through its Parcel constructor, and allocates null-filled arrays of the
 * requested size for unparceling.
 */
package app.parcel

import parcelables.FifthParcel
import android.os.Parcel
import android.os.Parcelable

class FifthParcelCreator : Parcelable.Creator<FifthParcel> {
    override fun createFromParcel(parcel: Parcel)
            : FifthParcel = FifthParcel(parcel)

    override fun newArray(size: Int): Array<FifthParcel?> = arrayOfNulls(size)
}
