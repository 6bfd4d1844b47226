/*
 * Consumes the single int that BookmarkPopUp writes, so the parcel stays aligned, then returns the
 * singleton rather than a copy.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class BookmarkPopUpCreator : Parcelable.Creator<BookmarkPopUp> {

    override fun createFromParcel(parcel: Parcel) = BookmarkPopUp.also {
        parcel.readInt()
    }

    override fun newArray(size: Int) = arrayOfNulls<BookmarkPopUp>(size)
}
