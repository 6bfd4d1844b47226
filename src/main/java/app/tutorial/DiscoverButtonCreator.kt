/*
 * Reads one unused int from the parcel and returns the DiscoverButton object; its arrays start
 * filled with nulls.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class DiscoverButtonCreator : Parcelable.Creator<DiscoverButton> {
    override fun createFromParcel(parcel: Parcel): DiscoverButton {
        parcel.readInt()
        return DiscoverButton
    }

    override fun newArray(size: Int): Array<DiscoverButton?> {
        return arrayOfNulls(size)
    }
}
