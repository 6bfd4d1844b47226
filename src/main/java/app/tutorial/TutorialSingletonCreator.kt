package app.tutorial

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads one int and returns the TutorialDiscover singleton, so its writer must write exactly one
 * int.
 */
class TutorialSingletonCreator : Parcelable.Creator<TutorialDiscover> {
    override fun createFromParcel(parcel: Parcel): TutorialDiscover {
        // The singleton carries no state; only its marker int is consumed.
        parcel.readInt()
        return TutorialDiscover
    }

    override fun newArray(size: Int): Array<TutorialDiscover?> {
        return arrayOfNulls(size)
    }
}
