/*
 * Rebuilds a SecondParcel through its Parcel constructor, and allocates null-filled arrays of the
 * requested size for unparceling.
 */
package app.parcel

import parcelables.SecondParcel
import android.os.Parcel
import android.os.Parcelable

class SecondParcelCreator : Parcelable.Creator<SecondParcel> {
    override fun createFromParcel(parcel: Parcel)
            : SecondParcel = SecondParcel(parcel)

    override fun newArray(size: Int): Array<SecondParcel?> = arrayOfNulls(size)
}
