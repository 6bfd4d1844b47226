/*
 * Restores ParentArea by consuming its single written int and returning the existing singleton
 * instead of a new instance.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class ParentAreaCreator : Parcelable.Creator<ParentArea> {
    override fun createFromParcel(parcel: Parcel): ParentArea {
        parcel.readInt()
        return ParentArea
    }

    override fun newArray(size: Int): Array<ParentArea?> {
        return arrayOfNulls(size)
    }
}
