/*
 * Unparcels VideoDestination by reading and discarding one int, then returning VideoDestination
 * itself rather than building a new value.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class VideoDestinationCreator : Parcelable.Creator<VideoDestination> {
    override fun createFromParcel(parcel: Parcel): VideoDestination {
        parcel.readInt()
        return VideoDestination
    }

    override fun newArray(size: Int): Array<VideoDestination?> {
        return arrayOfNulls(size)
    }
}
