/*
 * Creator that discards one parcel int and returns the FavoriteButton object, so every read gives
 * the same instance.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class FavoriteButtonCreator : Parcelable.Creator<FavoriteButton> {
    override fun createFromParcel(parcel: Parcel): FavoriteButton {
        parcel.readInt()
        return FavoriteButton
    }

    override fun newArray(size: Int): Array<FavoriteButton?> {
        return arrayOfNulls(size)
    }
}
