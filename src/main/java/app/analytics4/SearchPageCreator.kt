/*
 * Restores SearchPage by consuming the one int it wrote and returning the existing singleton
 * instead of a new instance.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class SearchPageCreator : Parcelable.Creator<SearchPage> {
    override fun createFromParcel(parcel: Parcel): SearchPage {
        parcel.readInt()
        return SearchPage
    }

    override fun newArray(size: Int): Array<SearchPage?> {
        return arrayOfNulls(size)
    }
}
