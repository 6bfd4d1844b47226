/*
 * Declares a singleton Destination built with "selection_age" that parcels as a single int, which
 * AgeSelectionCreator reads back and discards.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

internal data object AgeSelection : Destination("selection_age") {
    @JvmField
    val CREATOR: Parcelable.Creator<AgeSelection> = AgeSelectionCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
