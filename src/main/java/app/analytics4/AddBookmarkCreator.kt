/*
 * Reads and discards the single int that AddBookmark writes, then returns the AddBookmark
 * singleton instead of a new instance.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class AddBookmarkCreator : Parcelable.Creator<AddBookmark> {

    override fun createFromParcel(parcel: Parcel) = AddBookmark.also {
        parcel.readInt()
    }

    override fun newArray(size: Int) = arrayOfNulls<AddBookmark>(size)
}
