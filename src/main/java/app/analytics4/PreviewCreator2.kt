/*
 * Unparcels Preview2 by reading and discarding its single int, then returning the singleton
 * itself.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class PreviewCreator2 : Parcelable.Creator<Preview2> {
    override fun createFromParcel(parcel: Parcel): Preview2 {
        parcel.readInt()
        return Preview2
    }

    override fun newArray(size: Int): Array<Preview2?> {
        return arrayOfNulls(size)
    }
}
