/*
 * Rebuilds GameParcel from a parcel by consuming its one int marker and returning that singleton.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class GameCreator : Parcelable.Creator<GameParcel> {
    override fun createFromParcel(parcel: Parcel): GameParcel? {
        parcel.readInt()
        return GameParcel
    }

    override fun newArray(size: Int): Array<GameParcel?> {
        return arrayOfNulls(size = size)
    }
}
