/*
 * Returns the DownloadButton object after consuming one int from the parcel; newArray returns an
 * array of nulls.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class DownloadButtonCreator : Parcelable.Creator<DownloadButton> {
    override fun createFromParcel(parcel: Parcel): DownloadButton {
        parcel.readInt()
        return DownloadButton
    }

    override fun newArray(size: Int): Array<DownloadButton?> {
        return arrayOfNulls(size)
    }
}
