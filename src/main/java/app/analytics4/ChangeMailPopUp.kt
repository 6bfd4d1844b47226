/*
 * Declares a singleton OnboardingScreen built with "pop_up_modifier_email" that parcels as a
 * single int, which ChangeMailPopUpCreator reads back and discards.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.OnboardingScreen

internal data object ChangeMailPopUp : OnboardingScreen("pop_up_modifier_email") {
    @JvmField
    val CREATOR: Parcelable.Creator<ChangeMailPopUp> = ChangeMailPopUpCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
