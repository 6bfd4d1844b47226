/*
 * OnboardingScreen singleton for the value "personnalisation_loader_screen". It parcels as one
 * int, and PersonalizationSetupCreator maps that back to this same object.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.OnboardingScreen

data object PersonalizationSetup : OnboardingScreen(
    value = "personnalisation_loader_screen",
) {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PersonalizationSetup> = PersonalizationSetupCreator()
}
