/*
 * Unparcels UpdateAppPopUpDestination: one int is read so the parcel stays aligned, then the
 * existing object is returned.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class UpdateAppPopUpCreator : Parcelable.Creator<UpdateAppPopUpDestination> {
    override fun createFromParcel(parcel: Parcel): UpdateAppPopUpDestination {
        parcel.readInt()
        return UpdateAppPopUpDestination
    }

    override fun newArray(size: Int): Array<UpdateAppPopUpDestination?> {
        return arrayOfNulls(size)
    }
}
