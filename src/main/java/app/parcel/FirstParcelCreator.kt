/*
 * Rebuilds a FirstParcel through its Parcel constructor, and allocates null-filled arrays of the
 * requested size for unparceling.
 */
package app.parcel

import parcelables.FirstParcel
import android.os.Parcel
import android.os.Parcelable

class FirstParcelCreator : Parcelable.Creator<FirstParcel> {
    override fun createFromParcel(parcel: Parcel)
            : FirstParcel = FirstParcel(parcel)
    override fun newArray(size: Int): Array<FirstParcel?> = arrayOfNulls(size)
}
