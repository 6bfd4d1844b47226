/*
 * Declares a singleton Destination built with "audio" that parcels as a single int and is restored
 * by AudioCreator2.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

internal data object Audio2 : Destination("audio") {
    @JvmField
    val CREATOR: Parcelable.Creator<Audio2> = AudioCreator2()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Prints "Audio" in place of the data object's generated name "Audio2".
     */
    override fun toString(): String {
        return "Audio"
    }
}
