/*
 * Onboarding-screen singleton that parcels as one int, read back by WallpapersCreator as this
 * object. Its value and toString match WallpapersDestination, so only the type-based equals
 * separates them.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

object WallpapersPopUpDestination: PianoAnalytics.OnboardingScreen(value =
                            "papiers_peints") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "Wallpapers"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WallpapersPopUpDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Fixed, and distinct from the hash of WallpapersDestination.
        return 373264198
    }

    @JvmField
    val CREATOR: Parcelable.Creator<WallpapersPopUpDestination> = WallpapersCreator()
}
