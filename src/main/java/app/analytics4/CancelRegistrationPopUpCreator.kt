/*
 * Restores CancelRegistrationPopUp by reading the one int it wrote, which keeps the parcel
 * position in step, and returning the same object.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class CancelRegistrationPopUpCreator : Parcelable.Creator<CancelRegistrationPopUp> {
    override fun createFromParcel(parcel: Parcel): CancelRegistrationPopUp {
        parcel.readInt()
        return CancelRegistrationPopUp
    }

    override fun newArray(size: Int): Array<CancelRegistrationPopUp?> {
        return arrayOfNulls(size)
    }
}
