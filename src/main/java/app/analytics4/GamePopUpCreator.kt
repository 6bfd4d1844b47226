/*
 * Rebuilds GamePopUpDestination from a parcel as the same single object, after skipping the int it
 * was written as.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class GamePopUpCreator : Parcelable.Creator<GamePopUpDestination> {
    override fun createFromParcel(parcel: Parcel): GamePopUpDestination {
        parcel.readInt()
        return GamePopUpDestination
    }

    override fun newArray(size: Int): Array<GamePopUpDestination?> {
        return arrayOfNulls(size)
    }
}
