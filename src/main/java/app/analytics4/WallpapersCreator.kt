/*
 * Rebuilds WallpapersPopUpDestination, not WallpapersDestination, from a parcel by skipping one
 * int and returning that singleton.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class WallpapersCreator : Parcelable.Creator<WallpapersPopUpDestination> {
    override fun createFromParcel(parcel: Parcel): WallpapersPopUpDestination {
        parcel.readInt()
        return WallpapersPopUpDestination
    }

    override fun newArray(size: Int): Array<WallpapersPopUpDestination?> {
        // Null-filled; a size of 0 gives an empty array.
        return arrayOfNulls(size)
    }
}
