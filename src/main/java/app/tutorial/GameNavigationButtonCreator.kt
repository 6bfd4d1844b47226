/*
 * Unparcels GameNavigationButton by skipping one int and returning the shared object; newArray
 * makes a size-length array of nulls.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class GameNavigationButtonCreator : Parcelable.Creator<GameNavigationButton> {
    override fun createFromParcel(parcel: Parcel): GameNavigationButton {
        parcel.readInt()
        return GameNavigationButton
    }

    override fun newArray(size: Int): Array<GameNavigationButton?> {
        return arrayOfNulls(size)
    }
}
