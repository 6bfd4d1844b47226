/*
 * Rebuilds a ThirdParcel through its Parcel constructor, and allocates null-filled arrays of the
 * requested size for unparceling.
 */
package app.parcel

import parcelables.ThirdParcel
import android.os.Parcel
import android.os.Parcelable

class ThirdParcelCreator : Parcelable.Creator<ThirdParcel> {
    override fun createFromParcel(parcel: Parcel)
            : ThirdParcel = ThirdParcel(parcel)

    override fun newArray(size: Int): Array<ThirdParcel?> = arrayOfNulls(size)
}
