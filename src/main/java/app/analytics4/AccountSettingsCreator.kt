/*
 * Unparcels AccountSettingsDestination by returning the existing instance, never a new one.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class AccountSettingsCreator : Parcelable.Creator<AccountSettingsDestination> {
    override fun createFromParcel(parcel: Parcel): AccountSettingsDestination {
        // Reads past the int that writeToParcel wrote, which keeps the parcel aligned.
        parcel.readInt()
        return AccountSettingsDestination
    }

    override fun newArray(size: Int): Array<AccountSettingsDestination?> {
        return arrayOfNulls(size)
    }
}
