/*
 * Declares a singleton OnboardingScreen built with "pop_up_noter_l_application" that parcels as a
 * single int, which RateAppPopUpCreator reads back and discards.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.OnboardingScreen

internal data object RateAppPopUp : OnboardingScreen("pop_up_noter_l_application") {
    @JvmField
    val CREATOR: Parcelable.Creator<RateAppPopUp> = RateAppPopUpCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
