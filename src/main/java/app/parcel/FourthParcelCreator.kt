/*
 * Rebuilds a FourthParcel through its Parcel constructor, and allocates null-filled arrays of the
 * requested size for unparceling.
 */
package app.parcel

import parcelables.FourthParcel
import android.os.Parcel
import android.os.Parcelable

class FourthParcelCreator : Parcelable.Creator<FourthParcel> {
    override fun createFromParcel(parcel: Parcel)
            : FourthParcel = FourthParcel(parcel)

    override fun newArray(size: Int): Array<FourthParcel?> = arrayOfNulls(size)
}
