/*
 * Restores AgeSelection from a parcel by consuming the one int it wrote and returning the existing
 * singleton.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class AgeSelectionCreator : Parcelable.Creator<AgeSelection> {
    override fun createFromParcel(parcel: Parcel): AgeSelection {
        parcel.readInt()
        return AgeSelection
    }

    override fun newArray(size: Int): Array<AgeSelection?> {
        return arrayOfNulls(size)
    }
}
