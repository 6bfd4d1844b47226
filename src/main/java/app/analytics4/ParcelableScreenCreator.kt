/*
 * Creator for GameArea that consumes a single int and returns the GameArea object, so no new
 * instance is made.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class ParcelableScreenCreator : Parcelable.Creator<GameArea> {

    override fun createFromParcel(parcel: Parcel) = GameArea.also {
        parcel.readInt()
    }

    override fun newArray(size: Int) = arrayOfNulls<GameArea>(size)
}
