/*
 * Restores ChangePasswordPopUp by reading the one int it wrote, keeping the parcel position
 * aligned, and returning the same singleton.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class ChangePasswordPopUpCreator : Parcelable.Creator<ChangePasswordPopUp> {
    override fun createFromParcel(parcel: Parcel): ChangePasswordPopUp {
        parcel.readInt()
        return ChangePasswordPopUp
    }

    override fun newArray(size: Int): Array<ChangePasswordPopUp?> {
        return arrayOfNulls(size)
    }
}
