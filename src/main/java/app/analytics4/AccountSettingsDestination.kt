/*
 * Singleton onboarding screen that parcels as a single int. AccountSettingsCreator reads it back
 * as this same object, so equality by type holds across a round trip.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

object AccountSettingsDestination: PianoAnalytics.OnboardingScreen(value =
                            "parametres_de_compte") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "AccountSettings"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountSettingsDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Fixed value: equal objects must share a hash, and only this instance is equal.
        return -520755717
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AccountSettingsDestination> = AccountSettingsCreator()
}
