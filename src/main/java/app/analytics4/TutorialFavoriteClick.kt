/*
 * Declares a singleton Destination built with "action_favori" that parcels as a single int, which
 * TutorialFavoriteClickCreator reads back and discards.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

internal data object TutorialFavoriteClick : Destination("action_favori") {
    @JvmField
    val CREATOR: Parcelable.Creator<TutorialFavoriteClick> = TutorialFavoriteClickCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
