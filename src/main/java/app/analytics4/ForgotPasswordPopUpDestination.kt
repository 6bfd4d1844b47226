/*
 * Object-backed onboarding screen that writes a single int when parcelled.
 * ForgotPasswordPopUpCreator reads that int and returns this object, so comparisons by type still
 * work.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

object ForgotPasswordPopUpDestination: PianoAnalytics.OnboardingScreen(value =
                            "pop_up_mot_de_passe_oublie") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The reader ignores this value.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "ForgotPasswordPopUp"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForgotPasswordPopUpDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        return 708993945
    }

    /**
     * JvmField makes this a static field, as Parcelable requires.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ForgotPasswordPopUpDestination> = ForgotPasswordPopUpCreator()
}
