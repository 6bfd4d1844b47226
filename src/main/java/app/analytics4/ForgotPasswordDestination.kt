/*
 * Singleton onboarding screen that parcels as a lone int. ForgotPasswordCreator2, published
 * through CREATOR, brings back this instance.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

object ForgotPasswordDestination: PianoAnalytics.OnboardingScreen(value =
                            "mot_de_passe_oublie") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * Zero: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns a name, not the value handed to the superclass.
     */
    override fun toString(): String = "ForgotPassword"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForgotPasswordDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        return 1372961011
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ForgotPasswordDestination> = ForgotPasswordCreator2()
}
