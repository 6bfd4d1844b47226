/*
 * Unparcels Audio2 by reading and discarding its single int, then returning the singleton itself.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class AudioCreator2 : Parcelable.Creator<Audio2> {
    override fun createFromParcel(parcel: Parcel): Audio2 {
        parcel.readInt()
        return Audio2
    }

    override fun newArray(size: Int): Array<Audio2?> {
        return arrayOfNulls(size)
    }
}
