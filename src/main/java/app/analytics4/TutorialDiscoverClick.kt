/*
 * Declares a singleton Destination built with "action_decouvrir_sans_s_identifier" that parcels as
 * one int, which TutorialDiscoverClickCreator reads back and discards.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

internal data object TutorialDiscoverClick : Destination("action_decouvrir_sans_s_identifier") {
    @JvmField
    val CREATOR: Parcelable.Creator<TutorialDiscoverClick> = TutorialDiscoverClickCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
