/*
 * Restores RateAppPopUp by consuming the one int it wrote and returning the same singleton object.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class RateAppPopUpCreator : Parcelable.Creator<RateAppPopUp> {
    override fun createFromParcel(parcel: Parcel): RateAppPopUp {
        parcel.readInt()
        return RateAppPopUp
    }

    override fun newArray(size: Int): Array<RateAppPopUp?> {
        return arrayOfNulls(size)
    }
}
