/*
 * Rebuilds TutorialHomeGame from a parcel; the marker int is read and ignored, and newArray
 * returns null-filled arrays.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class TutorialHomeGameCreator : Parcelable.Creator<TutorialHomeGame> {
    override fun createFromParcel(parcel: Parcel): TutorialHomeGame? {
        parcel.readInt()
        return TutorialHomeGame
    }

    override fun newArray(size: Int): Array<TutorialHomeGame?> {
        return arrayOfNulls(size = size)
    }
}
