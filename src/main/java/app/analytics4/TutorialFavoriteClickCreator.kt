/*
 * Restores TutorialFavoriteClick by consuming its single written int and returning the existing
 * object rather than constructing a new one.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class TutorialFavoriteClickCreator : Parcelable.Creator<TutorialFavoriteClick> {
    override fun createFromParcel(parcel: Parcel): TutorialFavoriteClick {
        parcel.readInt()
        return TutorialFavoriteClick
    }

    override fun newArray(size: Int): Array<TutorialFavoriteClick?> {
        return arrayOfNulls(size)
    }
}
