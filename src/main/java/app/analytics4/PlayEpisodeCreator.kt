/*
 * Unparcels PlayEpisodeDestination by consuming the int it was written as and returning that same
 * singleton.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class PlayEpisodeCreator : Parcelable.Creator<PlayEpisodeDestination> {
    override fun createFromParcel(parcel: Parcel): PlayEpisodeDestination {
        parcel.readInt()
        return PlayEpisodeDestination
    }

    override fun newArray(size: Int): Array<PlayEpisodeDestination?> {
        return arrayOfNulls(size)
    }
}
