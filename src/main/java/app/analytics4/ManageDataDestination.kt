/*
 * Destination singleton that parcels as one int. ManageDataCreator reads it and returns this
 * object, so the type-based equals still matches after a round trip.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

object ManageDataDestination : Destination(value = "gerer_les_donnees") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This text differs from the Destination value.
     */
    override fun toString(): String = "ManageData"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageDataDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        return 1212877311
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ManageDataDestination> = ManageDataCreator()
}
