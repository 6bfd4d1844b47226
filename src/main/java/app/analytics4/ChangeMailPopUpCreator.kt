/*
 * Restores ChangeMailPopUp by consuming its single written int and returning the existing
 * singleton rather than building a new one.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class ChangeMailPopUpCreator : Parcelable.Creator<ChangeMailPopUp> {
    override fun createFromParcel(parcel: Parcel): ChangeMailPopUp {
        parcel.readInt()
        return ChangeMailPopUp
    }

    override fun newArray(size: Int): Array<ChangeMailPopUp?> {
        return arrayOfNulls(size)
    }
}
