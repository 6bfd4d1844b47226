/*
 * Restores ParentSpaceButton by reading one int without using it and returning the object;
 * newArray allocates null-filled arrays.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class ParentSpaceButtonCreator : Parcelable.Creator<ParentSpaceButton> {
    override fun createFromParcel(parcel: Parcel): ParentSpaceButton {
        parcel.readInt()
        return ParentSpaceButton
    }

    override fun newArray(size: Int): Array<ParentSpaceButton?> {
        return arrayOfNulls(size)
    }
}
