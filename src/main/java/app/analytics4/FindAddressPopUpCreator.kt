/*
 * Turns a parcel back into FindAddressPopUpDestination. The one int it reads is ignored, and the
 * existing instance is returned.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class FindAddressPopUpCreator : Parcelable.Creator<FindAddressPopUpDestination> {
    override fun createFromParcel(parcel: Parcel): FindAddressPopUpDestination {
        parcel.readInt()
        return FindAddressPopUpDestination
    }

    override fun newArray(size: Int): Array<FindAddressPopUpDestination?> {
        // Null-filled array; a negative size throws.
        return arrayOfNulls(size)
    }
}
