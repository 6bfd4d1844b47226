/*
 * Restores AlreadyAccount by consuming its single written int and returning the same object, so
 * unparcelling never makes a second instance.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class AlreadyAccountCreator : Parcelable.Creator<AlreadyAccount> {
    override fun createFromParcel(parcel: Parcel): AlreadyAccount {
        parcel.readInt()
        return AlreadyAccount
    }

    override fun newArray(size: Int): Array<AlreadyAccount?> {
        return arrayOfNulls(size)
    }
}
