/*
 * Rebuilds a SixthParcel through its Parcel constructor, and allocates null-filled arrays of the
 * requested size.
 */
package app.parcel

import parcelables.SixthParcel
import android.os.Parcel
import android.os.Parcelable

class SixthParcelCreator : Parcelable.Creator<SixthParcel> {
    override fun createFromParcel(parcel: Parcel): SixthParcel = SixthParcel(parcel)
    override fun newArray(size: Int): Array<SixthParcel?> = arrayOfNulls(size)
}
