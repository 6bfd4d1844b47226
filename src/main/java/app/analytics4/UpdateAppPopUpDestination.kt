/*
 * Onboarding pop-up held as a singleton. It parcels as a lone int, and UpdateAppPopUpCreator
 * returns this same object on read.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

object UpdateAppPopUpDestination: PianoAnalytics.OnboardingScreen(value =
                            "pop_up_mise_a_jour") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "UpdateAppPopUp"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any instance of this type is this object, so the check settles equality.
        if (other !is UpdateAppPopUpDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        return -1527939799
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UpdateAppPopUpDestination> = UpdateAppPopUpCreator()
}
