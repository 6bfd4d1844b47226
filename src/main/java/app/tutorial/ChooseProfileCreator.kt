package app.tutorial

import android.os.Parcel
import android.os.Parcelable

/**
 * Must read exactly the one int TutorialChooseProfile writes, or reads after it shift.
 */
class ChooseProfileCreator : Parcelable.Creator<TutorialChooseProfile> {
    override fun createFromParcel(parcel: Parcel): TutorialChooseProfile {
        // The singleton carries no state; only its marker int is consumed.
        parcel.readInt()
        return TutorialChooseProfile
    }

    override fun newArray(size: Int): Array<TutorialChooseProfile?> {
        return arrayOfNulls(size)
    }
}
