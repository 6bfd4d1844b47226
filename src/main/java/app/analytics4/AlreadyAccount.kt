/*
 * Declares a singleton Destination built with "j_ai_deja_un_compte" that parcels as a single int,
 * which AlreadyAccountCreator reads back and discards.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

internal data object AlreadyAccount : Destination("j_ai_deja_un_compte") {
    @JvmField
    val CREATOR: Parcelable.Creator<AlreadyAccount> = AlreadyAccountCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
