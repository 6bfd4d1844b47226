/*
 * Restores TutorialFavorite from a parcel; reading the single int keeps the read position in step
 * with writeToParcel.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class TutorialFavoriteCreator : Parcelable.Creator<TutorialFavorite> {
    override fun createFromParcel(parcel: Parcel): TutorialFavorite? {
        parcel.readInt()
        return TutorialFavorite
    }

    override fun newArray(size: Int): Array<TutorialFavorite?> {
        return arrayOfNulls(size = size)
    }
}
