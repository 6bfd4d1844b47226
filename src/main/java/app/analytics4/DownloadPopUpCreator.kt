/*
 * Rebuilds DownloadPopUp from a parcel: one int marker is read and skipped, and the singleton is
 * returned.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class DownloadPopUpCreator : Parcelable.Creator<DownloadPopUp> {
    override fun createFromParcel(parcel: Parcel): DownloadPopUp? {
        parcel.readInt()
        return DownloadPopUp
    }

    override fun newArray(size: Int): Array<DownloadPopUp?> {
        return arrayOfNulls(size = size)
    }
}
