/*
 * Turns the one-int parcel form of ManageDataDestination back into that object; the int itself is
 * not inspected.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class ManageDataCreator : Parcelable.Creator<ManageDataDestination> {
    override fun createFromParcel(parcel: Parcel): ManageDataDestination {
        parcel.readInt()
        return ManageDataDestination
    }

    override fun newArray(size: Int): Array<ManageDataDestination?> {
        return arrayOfNulls(size)
    }
}
