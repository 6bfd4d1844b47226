/*
 * Onboarding screen held as one object. writeToParcel stores only an int marker, and
 * FindAddressPopUpCreator answers with this instance.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

object FindAddressPopUpDestination: PianoAnalytics.OnboardingScreen(value =
                            "pop_up_recherche_adresse") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "FindAddressPopUp"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any FindAddressPopUpDestination is this object, so the type check is enough.
        if (other !is FindAddressPopUpDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Constant hash that matches the single equal instance.
        return 1281232486
    }

    @JvmField
    val CREATOR: Parcelable.Creator<FindAddressPopUpDestination> = FindAddressPopUpCreator()
}
