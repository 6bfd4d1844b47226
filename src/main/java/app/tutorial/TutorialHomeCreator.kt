/*
 * Parcel creator that returns the ParentalTutorialType singleton on every read. It consumes one
 * int so the parcel's read position moves past that value.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class TutorialHomeCreator : Parcelable.Creator<ParentalTutorialType> {
    override fun createFromParcel(source: Parcel): ParentalTutorialType {
        source.readInt()
        return ParentalTutorialType
    }

    override fun newArray(size: Int): Array<ParentalTutorialType?> {
        return arrayOfNulls(size)
    }
}
