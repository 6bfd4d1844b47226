/*
 * Declares a singleton OnboardingScreen built with "personnalise_ton_app" that writes one int when
 * parcelled.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.OnboardingScreen

internal data object PersonalizeApp : OnboardingScreen("personnalise_ton_app") {
    @JvmField
    val CREATOR: Parcelable.Creator<PersonalizeApp> = ParcelableActionCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Prints "Personalize" in place of the data object's generated name "PersonalizeApp".
     */
    override fun toString(): String {
        return "Personalize"
    }
}
