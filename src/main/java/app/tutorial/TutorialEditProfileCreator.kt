/*
 * Parcel creator that returns the TutorialEditProfile singleton on every read. It consumes one int
 * so the parcel's read position moves past that value.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class TutorialEditProfileCreator : Parcelable.Creator<TutorialEditProfile> {
    override fun createFromParcel(source: Parcel): TutorialEditProfile {
        source.readInt()
        return TutorialEditProfile
    }

    override fun newArray(size: Int): Array<TutorialEditProfile?> {
        return arrayOfNulls(size)
    }
}
