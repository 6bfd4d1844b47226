/*
 * Singleton Destination with self-contained Parcelable support. writeToParcel stores one int, and
 * the anonymous CREATOR reads it back by returning this same object, so equality and identity
 * agree after unparcelling.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

object InformationDestination: Destination(value = "information") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This text differs from the value given to Destination.
     */
    override fun toString(): String = "Info"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InformationDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        return 1176593406
    }

    @JvmField
    val CREATOR: Parcelable.Creator<InformationDestination> =
        object : Parcelable.Creator<InformationDestination> {
            override fun createFromParcel(parcel: Parcel): InformationDestination {
                // Discards the marker, which keeps the parcel position in step with the write.
                parcel.readInt()
                return InformationDestination
            }

            override fun newArray(size: Int): Array<InformationDestination?> {
                return arrayOfNulls(size)
            }
        }
}
