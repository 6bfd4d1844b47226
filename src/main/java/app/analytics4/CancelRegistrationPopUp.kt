/*
 * Declares a singleton OnboardingScreen built with "pop_up_quitter_inscription" that parcels as
 * one int, which CancelRegistrationPopUpCreator consumes on the way back.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.OnboardingScreen

internal data object CancelRegistrationPopUp : OnboardingScreen("pop_up_quitter_inscription") {
    @JvmField
    val CREATOR: Parcelable.Creator<CancelRegistrationPopUp> = CancelRegistrationPopUpCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
