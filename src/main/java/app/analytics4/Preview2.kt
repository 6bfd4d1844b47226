/*
 * Declares a singleton OnboardingScreen built with "apercu_theme" that parcels as one int, is
 * restored by PreviewCreator2, and prints as "Preview" rather than "Preview2".
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.OnboardingScreen

internal data object Preview2 : OnboardingScreen("apercu_theme") {
    @JvmField
    val CREATOR: Parcelable.Creator<Preview2> = PreviewCreator2()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String {
        return "Preview"
    }
}
