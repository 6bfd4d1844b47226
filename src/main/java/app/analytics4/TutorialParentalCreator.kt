/*
 * Reads TutorialParentalDestination back from a parcel. The single int is consumed and discarded,
 * and the existing object is returned.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class TutorialParentalCreator : Parcelable.Creator<TutorialParentalDestination> {
    override fun createFromParcel(parcel: Parcel): TutorialParentalDestination {
        parcel.readInt()
        return TutorialParentalDestination
    }

    override fun newArray(size: Int): Array<TutorialParentalDestination?> {
        return arrayOfNulls(size)
    }
}
