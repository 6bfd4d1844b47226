/*
 * Restores AccountSettings from a parcel by consuming the one int it wrote and returning the
 * existing singleton, which keeps identity.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class AccountSettingsCreator2 : Parcelable.Creator<AccountSettings> {

    override fun createFromParcel(parcel: Parcel) = AccountSettings.also {
        parcel.readInt()
    }

    override fun newArray(size: Int) = arrayOfNulls<AccountSettings>(size)
}
