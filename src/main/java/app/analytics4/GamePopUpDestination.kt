/*
 * Onboarding pop-up screen held as a singleton. Its parcel holds one int, and GamePopUpCreator
 * returns this object for it.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

object GamePopUpDestination: PianoAnalytics.OnboardingScreen(value = "pop_up_jeux") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "GamePopUp"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every instance of this type is this object, so passing the check means equal.
        if (other !is GamePopUpDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        return -336948027
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GamePopUpDestination> = GamePopUpCreator()
}
