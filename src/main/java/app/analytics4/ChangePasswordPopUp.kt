/*
 * Declares a singleton OnboardingScreen built with "pop_up_modifier_mot_de_passe" that parcels as
 * one int, which ChangePasswordPopUpCreator reads back and discards.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.OnboardingScreen

internal data object ChangePasswordPopUp : OnboardingScreen("pop_up_modifier_mot_de_passe") {
    @JvmField
    val CREATOR: Parcelable.Creator<ChangePasswordPopUp> = ChangePasswordPopUpCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
